package berserker.android.apps.blueputdroidlib;

/**
 * Marks the tests that run only in the JVM that sees a private /etc/hosts (the pom's ad-block
 * execution).
 */
public interface PrivateHostsFile {
}
