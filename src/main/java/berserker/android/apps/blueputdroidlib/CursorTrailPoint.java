/*
 * A fading point in a cursor trail: it starts at full life, each tick takes one away, and its
 * alpha shrinks with the life left.
 */
package berserker.android.apps.blueputdroidlib;

final class CursorTrailPoint {
    final MouseView view;
    private boolean endsTrail = false;
    private final int maxLife = 10;
    private int life = 0;
    private int x = 0;
    private int y = 0;

    public CursorTrailPoint(MouseView view, int x, int y, boolean endsTrail) {
        this.view = view;
        this.x = x;
        this.y = y;
        this.endsTrail = endsTrail;
        this.life = maxLife;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    public final boolean isTrailEnd() {
        return this.endsTrail;
    }

    /**
     * Returns false on the tenth call after construction, when life reaches 0.
     */
    public final boolean tick() {
        boolean stayAlive = true;
        this.life--;
        if (this.life <= 0) {
            stayAlive = false;
        }
        return stayAlive;
    }

    public final int getAlpha() {
        // Integer math: life 10 gives 255, and life 5 gives 127.
        return (this.life * 255) / maxLife;
    }
}
