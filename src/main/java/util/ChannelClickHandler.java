package util;

/**
 * Told which row of a list was tapped.
 */
public interface ChannelClickHandler {
    void clickListener(int pos);
}
