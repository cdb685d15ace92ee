/* Stand-in for the ad SDK's object that AsyncUtils.DEFAULT_GENERATOR builds with a kind number; no other member is used. */
package app.util2;

public final class Generator {
    public final int kind;

    public Generator(int kind) {
        this.kind = kind;
    }
}
