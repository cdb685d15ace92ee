/*
 * Reads M3U playlist files into lists of Channel objects, and also implements several unrelated
 * callback interfaces. parseM3u first scans for the #EXTM3U header, then pairs each #EXTINF line
 * with the stream line that follows it, handing the EXTINF text to parseExtInfAttributes to get a
 * title and a key-value map. Both parsing methods are static and keep no state between calls. The
 * remaining methods stand alone and share nothing with the parser; key factory creation rethrows
 * failures unchecked through sneakyThrow, and ending a JavaScript session unregisters every
 * handler the session holds.
 */
package app.playlist;

import util.AppContextHolder;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import logging.JsLogger;

import tracks.MediaTrack;
import tracks.TrackPredicates;

import config.RemoteConfigHolder;

import analytics.AnalyticsEventSink;
import analytics.ConfigSource;

import json.JsonValueSource;

import java.io.BufferedReader;
import java.io.FileReader;
import java.security.KeyFactory;
import java.security.Provider;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import drawing.DrawContext;

import events.EventCancelEvent;
import events.EventListener;
import events.JsValue;

import kotlin.sequences.SequencesKt;

import model.Channel;

import app.util2.JsEventHandler;
import app.util2.JsSession;
import app.util2.JsSessionListener;
import app.util2.JsSessionState;
import app.util2.KeyFactoryEngine;
import app.util2.SyncLock;

public class PlaylistParser implements EventListener, AnalyticsEventSink, JsonValueSource, JsSessionListener, KeyFactoryEngine {
    public static final int[] chipGroupAttrs = {2130968651, 2130968658, 2130968659, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968910, 2130968932, 2130968933, 2130968964, 2130969084, 2130969091, 2130969099, 2130969100, 2130969104, 2130969123, 2130969145, 2130969269, 2130969396, 2130969454, 2130969462, 2130969463, 2130969597, 2130969601, 2130969732, 2130969746};
    public static final int[] layoutGravityAttrs = {android.R.attr.layout_gravity};
    public static final int[] minWidthAttrs = {android.R.attr.minWidth};
    public static final int[] chipAttrs = {2130968651, 2130968658, 2130968802, 2130969084, 2130969601, 2130969746};
    public static final int[] layoutAttrs = {android.R.attr.layout, 2130968716, 2130968719, 2130969258, 2130969259, 2130969391, 2130969536, 2130969546};
    public static final int[] imageSrcAttrs = {android.R.attr.src, 2130969568, 2130969730, 2130969731};
    public static final int[] thumbAttrs = {android.R.attr.thumb, 2130969725, 2130969726, 2130969727};
    public static final int[] textAppearanceDrawableAttrs = {android.R.attr.textAppearance, android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableStart, android.R.attr.drawableEnd};
    public static final int[] textViewAttrs = {android.R.attr.textAppearance, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968945, 2130968946, 2130968947, 2130968948, 2130968950, 2130968951, 2130968952, 2130968953, 2130968968, 2130969025, 2130969061, 2130969070, 2130969172, 2130969251, 2130969644, 2130969699};
    public static final int[] windowAttrs = {android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968623, 2130968624, 2130968625, 2130968626, 2130968643, 2130968688, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968721, 2130968722, 2130968748, 2130968759, 2130968815, 2130968816, 2130968817, 2130968819, 2130968820, 2130968821, 2130968822, 2130968840, 2130968842, 2130968853, 2130968881, 2130968929, 2130968930, 2130968931, 2130968935, 2130968940, 2130968957, 2130968958, 2130968961, 2130968962, 2130968963, 2130969099, 2130969117, 2130969254, 2130969255, 2130969256, 2130969257, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969422, 2130969423, 2130969424, 2130969453, 2130969455, 2130969470, 2130969472, 2130969473, 2130969474, 2130969508, 2130969511, 2130969512, 2130969513, 2130969556, 2130969557, 2130969609, 2130969667, 2130969669, 2130969670, 2130969671, 2130969673, 2130969674, 2130969675, 2130969676, 2130969687, 2130969688, 2130969749, 2130969750, 2130969752, 2130969753, 2130969793, 2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816};
    public static final int[] badgeAttrs = {2130968627};
    public static final int[] checkMarkAttrs = {android.R.attr.checkMark, 2130968745, 2130968746, 2130968747};
    public static final int[] checkMarkStateAttrs = {android.R.attr.button, 2130968713, 2130968723, 2130968724};
    public static final int[] buttonAttrs = {2130968639, 2130968640, 2130968668, 2130968814, 2130968949, 2130969075, 2130969555, 2130969710};
    public static final int[] compoundButtonAttrs = {android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, 2130968933, 2130968938, 2130969328, 2130969532};
    public static final int[] linearLayoutAttrs = {android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset};
    public static final int[] dropDownAttrs = {android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
    public static final int[] menuItemAttrs = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut, android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick, 2130968592, 2130968612, 2130968614, 2130968629, 2130968865, 2130969110, 2130969111, 2130969404, 2130969530, 2130969755};
    public static final int[] menuItemIconAttrs = {android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance, android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground, android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha, 2130969459, 2130969591};
    public static final int[] navigationViewAttrs = {android.R.attr.popupBackground, android.R.attr.popupAnimationStyle, 2130969412};
    public static final int[] popupAttrs = {2130969414, 2130969420};
    public static final int[] spinnerAttrs = {android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.inputType, android.R.attr.imeOptions, 2130968795, 2130968856, 2130968922, 2130969078, 2130969112, 2130969175, 2130969467, 2130969468, 2130969506, 2130969507, 2130969596, 2130969605, 2130969799};
    public static final int[] searchViewAttrs = {android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt, android.R.attr.dropDownWidth, 2130969454};
    public static final int[] spinnerEntryAttrs = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, 2130969061, 2130969070, 2130969644, 2130969699};
    public static final int[] textAppearanceAttrs = {android.R.attr.gravity, android.R.attr.minHeight, 2130968714, 2130968803, 2130968804, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130969269, 2130969271, 2130969321, 2130969329, 2130969393, 2130969394, 2130969454, 2130969597, 2130969599, 2130969600, 2130969732, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740, 2130969741, 2130969743, 2130969744};
    public static final int[] toolbarAttrs = {android.R.attr.theme, android.R.attr.focusable, 2130969416, 2130969419, 2130969709};
    public static final int[] themeAttrs = {android.R.attr.background, 2130968660, 2130968661};
    public static final int[] viewStubAttrs = {android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};
    public static final int[] linearRecyclerAttrs = {android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969178, 2130969488, 2130969554, 2130969569};
    /**
     * Shared instance made with the no-argument constructor, which sets no fields, so its place
     * among the static initialisers has no effect on it.
     */
    public static final PlaylistParser INSTANCE = new PlaylistParser();
    public static final int[] singleStyleAttrs = {2130969486};
    public static final int[] styleAttrs = {2130968621, 2130968622, 2130968669, 2130968707, 2130969443, 2130969444, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969760, 2130969783};
    public static final int[] extendedStyleAttrs = {2130968621, 2130968622, 2130968669, 2130968707, 2130968882, 2130969022, 2130969443, 2130969444, 2130969485, 2130969489, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969538, 2130969539, 2130969729, 2130969760, 2130969783};
    public static final int[] fullStyleAttrs = {2130968621, 2130968622, 2130968650, 2130968669, 2130968707, 2130968882, 2130968924, 2130969022, 2130969093, 2130969094, 2130969164, 2130969443, 2130969444, 2130969445, 2130969485, 2130969486, 2130969489, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969537, 2130969538, 2130969539, 2130969541, 2130969606, 2130969729, 2130969760, 2130969783, 2130969788, 2130969789};
    public static final SyncLock SYNC_LOCK = new SyncLock(2);

    public PlaylistParser() {}

    /**
     * The int argument is ignored; this builds the same stateless object as the no-argument
     * constructor.
     */
    public PlaylistParser(int i) {}

    // Walks the track and every track chained from it, looking for the given id.
    public static final boolean hasTrackWithId(MediaTrack mediaTrack, int i) {
        // generateSequence begins with the given track and stops when TrackPredicates.NEXT yields
        // null, so a null start gives false; the chain must end in null, or a search for an absent
        // id never returns.
        Iterator iterator = SequencesKt.generateSequence(mediaTrack, TrackPredicates.NEXT).iterator();
        while (iterator.hasNext()) {
            if (((MediaTrack) iterator.next()).id == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the channels in file order: an empty list if the header is found but no stream lines
     * follow, and null if no #EXTM3U header appears or any exception occurs, such as a missing
     * file or a read error.
     */
    public static ArrayList parseM3u(String fileName) {
        ArrayList<Channel> channelList =null;
        try (BufferedReader reader = new BufferedReader(new FileReader(fileName))) {
            String line;
            boolean isExtM3U = false;

            // Consumes lines up to and including the first header; anything before it is skipped,
            // and the second loop resumes right after it. If the header never appears, this loop
            // reaches the end of the file and the list stays null.
            while (!isExtM3U && (line = reader.readLine()) != null) {
                line = line.trim();
                boolean startsWithBOM;
                if (line.length() > 0) {
                    char firstChar = line.charAt(0);
                    // 65279 is U+FEFF, the byte order mark; trim keeps it because it is above the
                    // space character, so it is stripped by hand before the header test.
                    startsWithBOM = firstChar == 65279;
                    if (startsWithBOM) {
                        System.out.println("this file starts with a BOM");
                    } else {
                        System.out.println("file starts with " + firstChar);
                    }
                } else {
                    startsWithBOM = false;
                }

                if (startsWithBOM) {
                    line = line.substring(1);
                }

                // Matched case-insensitively, so #EXTM3U and #extm3u both start the list.
                if (line.toLowerCase().startsWith("#extm3u")) {
                    isExtM3U = true;
                    channelList = new ArrayList<>();
                }
            }

            String extInfString = "";

            // When the header was never found the first loop already hit end of file, so this loop
            // reads nothing and the null list is returned untouched.
            while ((line = reader.readLine()) != null) {
                line = line.trim();

                if (isExtM3U) {
                    // 8 is the length of "#extinf:", so only the text after the tag is kept and a
                    // bare tag is skipped; if two EXTINF lines come before one stream, the later
                    // one wins. Example: #EXTINF:-1 tvg-logo="l.png",News stores -1
                    // tvg-logo="l.png",News.
                    if (line.toLowerCase(Locale.ROOT).startsWith("#extinf:") && line.length() > 8) {
                        extInfString = line.substring(8).trim();
                    } else if (!line.startsWith("#") && line.trim().length() > 5) {
                        Channel channel = new Channel();
                        channel.setPath(line);
                        // With no pending EXTINF the string is empty, which yields an empty map,
                        // so the channel keeps only its path.
                        HashMap<String, String> attributes = parseExtInfAttributes(extInfString);
                        if (attributes.containsKey("title")) {
                            channel.setTitle(attributes.get("title"));
                            Log.i("Constraints", attributes.get("title"));
                        }
                        // Logo keys are tried in the order logo, tvg-logo, tv-logo, and only the
                        // first one present is used.
                        if (attributes.containsKey("logo")) {
                            channel.setLogoUrl(attributes.get("logo"));
                            System.out.println("logo exist");
                        } else if (attributes.containsKey("tvg-logo")) {
                            channel.setLogoUrl(attributes.get("tvg-logo"));
                            System.out.println("logo exist");
                            Log.i("titlelog", attributes.get("tvg-logo"));
                        } else if (attributes.containsKey("tv-logo")) {
                            channel.setLogoUrl(attributes.get("tv-logo"));
                            System.out.println("title exist");
                        }
                        if (attributes.containsKey("mime-type")) {
                            channel.setMimeType(attributes.get("mime-type"));
                        }
                        channelList.add(channel);
                        // Cleared so each EXTINF line belongs to exactly one stream line and
                        // cannot carry over to the next.
                        extInfString = "";
                    }
                }
            }
            reader.close();
        }
        catch (Exception e){
            // Any failure discards the channels read so far and returns null, so callers cannot
            // tell a read error from a missing header.
            return null;
        }
        return  channelList;
    }

    /**
     * Splits EXTINF text at commas, takes the second piece as the title and parses the first piece
     * into space-separated key=value pairs. Example: -1 tvg-id="a" tvg-logo="l.png",News gives
     * title=News, tvg-id=a and tvg-logo=l.png, and drops -1. With fewer than two pieces, such as
     * an empty string, the map is empty.
     */
    public static HashMap<String, String> parseExtInfAttributes(String extInfString) {
        HashMap<String, String> attributes = new HashMap<>();


        String[] extinf_data = extInfString.split("[,]");
        // Only the first two pieces are read, so for a,b,c the title is b and c is not used.
        if (extinf_data.length >= 2) {
            String durationAndAttributes = extinf_data[0].trim();
            String title = extinf_data[1].trim();
            // Stored first, so an attribute literally named title in the first piece replaces it.
            attributes.put("title", title);

            // Split the first part by space to separate duration from attributes
            StringBuilder keyBuilder = new StringBuilder();
            StringBuilder valueBuilder = new StringBuilder();
            boolean inQuotes = false;
            boolean readingValue = false;

            for (int i = 0; i < durationAndAttributes.length(); i++) {
                char c = durationAndAttributes.charAt(i);
                // An unquoted space ends a token; a token is stored only if it contained = and
                // both key and value are non-empty, which is why the duration -1 is dropped.
                if (c == ' ' && !inQuotes) {
                    // End of a key-value pair
                    if (readingValue) {
                        if (keyBuilder.length() > 0 && valueBuilder.length() > 0) {
                            attributes.put(keyBuilder.toString(), valueBuilder.toString());
                        }
                        readingValue = false;
                    }
                    keyBuilder = new StringBuilder();
                    valueBuilder = new StringBuilder();
                    continue;
                }

                if (c == '"') {
                    // Quotes are not stored; they only keep spaces inside a value as part of it,
                    // as in tvg-name="My Channel".
                    inQuotes = !inQuotes;
                    continue;
                }

                if (c == '=') {
                    // The = itself is never stored; characters after it go to the value until the
                    // token ends.
                    readingValue = true;
                    continue;
                }

                if (readingValue) {
                    valueBuilder.append(c);
                } else {
                    keyBuilder.append(c);
                }
            }

            // Handle last attribute
            if (readingValue && keyBuilder.length() > 0 && valueBuilder.length() > 0) {
                attributes.put(keyBuilder.toString(), valueBuilder.toString());
            }
        }
        return attributes;
    }

    public static final boolean isMainThread() {
        // myLooper returns null on a thread without a Looper, which compares unequal to the main
        // looper and gives false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public void logSkippedAnalyticsEvent(Bundle bundle) {
        // The bundle is not read; the debug line is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public Object createKeyFactory(String algorithm, Provider provider) {
        try {
            // A null provider lets KeyFactory search the installed providers; otherwise only the
            // given provider is asked.
            return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
        } catch (Throwable throwable) {
            // sneakyThrow throws by itself, so this throw is never reached and only tells the
            // compiler the method cannot fall through. An unsupported algorithm therefore surfaces
            // as an undeclared NoSuchAlgorithmException.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onEventReceived(EventCancelEvent event) {
    }

    public void onDrawTrack(float x, float y, DrawContext canvas) {
        throw null;
    }

    @Override
    public void parseIntValue(JsValue value) {
        // Throws ClassCastException if the raw value is not a String, and NumberFormatException if
        // it is not a decimal int, as with 12a.
        Integer.valueOf((String) value.raw()).intValue();
        Context context = AppContextHolder.context;
    }

    @Override
    public void endJsSession(Object session) {
        // The object must be both a JsSession and a JsSessionState, or a ClassCastException is
        // thrown before any handler is removed.
        JsSession jsSession = (JsSession) session;
        JsLogger.log("Ending javascript session.");

        JsSessionState state = (JsSessionState) jsSession;
        for (AbstractMap.SimpleEntry e : state.eventHandlers) {
            String str = "Unregistering eventhandler: ";
            String jsEventHandler = String.valueOf(((JsEventHandler) e.getValue()).toString());
            JsLogger.log(jsEventHandler.length() != 0 ? str.concat(jsEventHandler) : new String(str));
            // Each entry holds a String key and the handler registered under it, and the engine is
            // asked to remove exactly that key and handler pair.
            state.engine.removeEventHandler((String) e.getKey(), (JsEventHandler) e.getValue());
        }
        // Cleared after the loop so the iteration is not disturbed; afterwards the session holds
        // no handlers, and a second call logs and removes nothing.
        state.eventHandlers.clear();
    }

    @Override
    public Object fetchRemoteConfig() {
        List list = ConfigSource.ENTRIES;
        // Reads the shared holder at call time, so each call returns whatever config value is
        // current then.
        return RemoteConfigHolder.SHARED.current().value();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
