package berserker.android.apps.blueputdroidlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Touch pad surface: the background colour follows the active mouse button, and a trail follows
 * the finger. It also reports itself as a text editor so the soft keyboard can attach.
 */
public class MouseView extends View
{
	private Paint bgpaint, linepaint;
	private ArrayList points;
	private Handler handler;
	private int active_button = 0;
	/**
	 * Set when a keyboard request arrives before the view has focus; onWindowFocusChanged then
	 * shows the keyboard and showSoftInput clears the flag.
	 */
	private boolean showKeyboardPending;
	private InputMethodManager imm = null;

	public MouseView(Context c, AttributeSet attr)
	{
		super(c, attr);
		showKeyboardPending = false;
		points = new ArrayList();
		handler = new Handler();
		bgpaint = new Paint();
		linepaint = new Paint();

		// allow the view to receive touch events like a keyboard / text view
		setFocusable(true);
		setFocusableInTouchMode(true);
		setClickable(true);
		setLongClickable(true);

		// preload the input method manager
		imm = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);

		// begin the UI refresh cycle
		scheduleRedraw();
	}

	/**
	 * Schedules the next refresh of the view.
	 */
	final void scheduleRedraw()
	{
		// Posts one refresh 80 ms ahead; postDelayed runs it once and does not repeat on its own.
		handler.postDelayed(new MouseViewRefresher(this), 80);
	}

	/* (non-Javadoc)
	 * @see android.view.View#onDetachedFromWindow()
	 */
	@Override
	protected void onDetachedFromWindow()
	{
		// ends the refresh cycle, so a closed screen's view is neither kept nor redrawn
		handler.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();
	}

	/**
	 * Shows the software keyboard.
	 * @return Whether the request was handled.
	 */
	private boolean showSoftInput()
	{
		// Cleared first so a later focus change does not show the keyboard again.
		showKeyboardPending = false;
		if (imm != null)
			return imm.showSoftInput(this, InputMethodManager.SHOW_FORCED);
		else
			return true;
	}

	/**
	 * Removes points that have completely faded out.
	 */
	public final void removeFinishedPoints()
	{
		// i only advances when a point is kept, because remove(i) shifts the next point into slot
		// i.
		for (int i = 0; i < points.size();)
		{
			CursorTrailPoint pt = (CursorTrailPoint) points.get(i);
			if (pt.tick())
				i++;
			else
				points.remove(i);
		}
	}

	/**
	 * Adds a new tracked mouse interaction point.
	 * @param x The horizontal cursor position.
	 * @param y The vertical cursor position.
	 * @param endsTrail Whether this point ends the current trail.
	 */
	public final void addPoint(int x, int y, boolean endsTrail)
	{
		CursorTrailPoint pt = new CursorTrailPoint(this, x, y, endsTrail);
		points.add(pt);
	}

	/**
	 * Shows the software input method.
	 */
	public final void showKeyboard()
	{
		if (getVisibility() == VISIBLE && hasFocus())
		{
			showSoftInput();
		}
		else
		{
			// Without focus the request would be lost, so it is remembered and the keyboard is
			// shown once the window gains focus.
			showKeyboardPending = true;
			requestFocus();
			requestFocusFromTouch();
		}
	}

	/**
	 * Hides the software input method.
	 * @return Result from the hideSoftInputFromWindow() call.
	 */
	public final boolean hideKeyboard()
	{
		if (imm != null)
			return imm.hideSoftInputFromWindow(getWindowToken(), 0);
		else
			return false;
	}

	/**
	 * Toggles the software input method.
	 */
	public final void toggleKeyboard()
	{
		if (!hasFocus())
		{
			requestFocus();
			requestFocusFromTouch();
		}
		if (imm != null)
			imm.toggleSoftInputFromWindow(getWindowToken(), InputMethodManager.SHOW_FORCED, 0);
	}

	/* (non-Javadoc)
	 * @see android.view.View#onCheckIsTextEditor()
	 */
	@Override
	public boolean onCheckIsTextEditor()
	{
		// Returning true lets the input method treat this view as a text target.
		return true;
	}

	/* (non-Javadoc)
	 * @see android.view.View#onCreateInputConnection(android.view.inputmethod.EditorInfo)
	 */
	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs)
	{
		// Not a full editor, so there is no editable buffer and committed text arrives as key
		// events.
		return new BaseInputConnection(this, false);
	}

	/* (non-Javadoc)
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas)
	{
		int bgcolor;
		
		super.onDraw(canvas);
		
		// Only the single-button values 1, 2, 4 and 8 get a colour; 0 and combinations such as 3
		// draw black.
		switch (active_button)
		{
			case 1:
				bgcolor = 0xffff0000;
				break;
			case 2:
				bgcolor = 0xff0000ff;
				break;
			case 4:
				bgcolor = 0xffffff00;
				break;
			case 8:
				bgcolor = 0xff888888;
				break;
			default:
				bgcolor = 0xff000000;
				break;
		}
		bgpaint.setColor(bgcolor);
		canvas.drawRect(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), bgpaint);

		// configure the trail paint
		linepaint.setAntiAlias(true);
		linepaint.setColor(0xff00ff00);
		linepaint.setStrokeWidth(5f);
		linepaint.setStrokeJoin(Join.ROUND);
		linepaint.setStrokeCap(Cap.ROUND);
		linepaint.setStyle(Style.STROKE);
		linepaint.setDither(true);

		// Each segment uses the alpha of its start point. A point whose isTrailEnd() is true starts
		// no segment, which splits the trail.
		CursorTrailPoint prev = null;
		for(Iterator it = points.iterator(); it.hasNext(); )
		{
			CursorTrailPoint pt = (CursorTrailPoint)it.next();
			if (prev != null)
			{
	        	linepaint.setAlpha(prev.getAlpha());
				canvas.drawLine(prev.getX(), prev.getY(), pt.getX(), pt.getY(), linepaint);
			}
			if (!pt.isTrailEnd())
				prev = pt;
			else
				prev = null;
		}
	}

	/* (non-Javadoc)
	 * @see android.view.View#onWindowFocusChanged(boolean)
	 */
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus)
	{
		super.onWindowFocusChanged(hasWindowFocus);
		if (hasWindowFocus && showKeyboardPending)
			showSoftInput();
	}

	/* (non-Javadoc)
	 * @see android.view.View#onWindowVisibilityChanged(int)
	 */
	@Override
	protected void onWindowVisibilityChanged(int visibility)
	{
		super.onWindowVisibilityChanged(visibility);
		// Hide the keyboard whenever the window leaves the screen.
		if (visibility != VISIBLE)
			hideKeyboard();
	}

	/**
	 * Set the active mouse button, to control the color of the background.
	 */
	public void setActiveMouseButton(int i)
	{
		active_button = i;
	}
}
