package text;

/**
 * Starts the texts that the screens build piece by piece.
 */
public final class TextBuilders {
    private TextBuilders() {
    }

    /** A builder holding the text, for more to be appended. */
    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
