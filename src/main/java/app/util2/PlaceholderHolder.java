package app.util2;

import common.BaseHolder;

/**
 * Declares nothing of its own; all state and behaviour come from BaseHolder.
 */
public final class PlaceholderHolder extends BaseHolder {}
