/*
 * Checks how PlaylistParser turns M3U text into Channel lists. Each test writes a playlist to a
 * temporary file through parse and reads back titles, paths, logos and MIME types, or null where
 * the file is rejected. Together the tests fix header detection, locale-independent tag matching,
 * attribute quoting and which logo attribute wins.
 */
package app.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import model.Channel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PlaylistParser.parseM3u and parseExtInfAttributes on playlist files written here. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistParserTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes the text as UTF-8 into a fresh file of the temporary folder, which the rule removes
     * after each test, and returns what parseM3u makes of that path.
     */
    private ArrayList<Channel> parse(String text) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return PlaylistParser.parseM3u(file.getPath());
    }

    @Test
    public void headerIsFoundWithOrWithoutByteOrderMarkAndAfterOtherLines() throws Exception {
        ArrayList<Channel> withMark = parse("\uFEFF#EXTM3U\n#EXTINF:-1,News\nhttp://host/news.m3u8\n");
        assertEquals(1, withMark.size());
        assertEquals("News", withMark.get(0).getTitle());
        assertEquals("http://host/news.m3u8", withMark.get(0).getPath());

        // The header may follow other lines and match in any case, and a bare path after it still
        // counts as one entry; a header alone gives an empty list rather than null.
        assertEquals(1, parse("junk\n#extm3u\nhttp://host/a.ts\n").size());
        assertEquals(0, parse("#EXTM3U\n").size());
    }

    @Test
    public void upperCaseTagsParseUnderATurkishLocale() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("tr-TR"));
        try {
            assertEquals("News", parse("#EXTM3U\n#EXTINF:-1,News\nhttp://host/news.m3u8\n").get(0).getTitle());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void missingHeaderOrUnreadablePathGivesNull() throws Exception {
        // A missing header and a path that cannot be read both give null instead of a list or an
        // exception.
        assertNull(parse("#EXTINF:-1,News\nhttp://host/news.m3u8\n"));
        assertNull(PlaylistParser.parseM3u(new File(folder.getRoot(), "absent.m3u").getPath()));
    }

    @Test
    public void quotedAttributesAndLogoPrecedence() throws Exception {
        ArrayList<Channel> channels = parse("#EXTM3U\n"
                + "#EXTINF:-1 tvg-logo=\"http://l/a b.png\" logo=\"http://l/first.png\" mime-type=\"video/mp2t\",One\nhttp://host/1\n"
                + "#EXTINF:-1 tv-logo=\"http://l/tv.png\" tvg-logo=\"http://l/tvg.png\",Two\nhttp://host/2\n"
                + "#EXTINF:-1 tv-logo=\"http://l/tv.png\",Three\nhttp://host/3\n");
        assertEquals(3, channels.size());
        // Within one entry, logo beats tvg-logo, which beats tv-logo, whatever order they are
        // written in: One keeps first.png, Two keeps tvg.png and Three falls back to tv.png.
        assertEquals("http://l/first.png", channels.get(0).getLogoUrl());
        assertEquals("video/mp2t", channels.get(0).getMimeType());
        assertEquals("http://l/tvg.png", channels.get(1).getLogoUrl());
        assertEquals("http://l/tv.png", channels.get(2).getLogoUrl());
        assertEquals("Three", channels.get(2).getTitle());
    }

    @Test
    public void entryWithoutExtInfKeepsOnlyItsPath() throws Exception {
        // The second path follows the first without an #EXTINF of its own; comments and short
        // lines are no entries.
        ArrayList<Channel> channels = parse("#EXTM3U\n#EXTINF:-1 tvg-logo=\"x.png\",A\nhttp://host/a\n#EXTVLCOPT:x\nab\nhttp://host/b\n");
        assertEquals(2, channels.size());
        assertEquals("http://host/b", channels.get(1).getPath());
        // Attributes of the earlier #EXTINF are not carried over, so the second entry gets empty
        // strings, not null.
        assertEquals("", channels.get(1).getTitle());
        assertEquals("", channels.get(1).getLogoUrl());
    }

    @Test
    public void extInfAttributesKeepQuotedSpacesAndDropTheDuration() {
        HashMap<String, String> attributes = PlaylistParser.parseExtInfAttributes("-1 tvg-logo=\"a b.png\" group=x,Title");
        assertEquals(3, attributes.size());
        assertEquals("Title", attributes.get("title"));
        assertEquals("a b.png", attributes.get("tvg-logo"));
        assertEquals("x", attributes.get("group"));
        // With nothing after the comma no title is stored, so the map comes back empty.
        assertEquals(0, PlaylistParser.parseExtInfAttributes("-1,").size());
    }
}
