/*
 * Robolectric tests for assorted helpers: int conversions and array views, enum lists, a
 * parcelable byte item, HLS playlist values, track labels, bitmap transcoders, metadata entry
 * decoding, PNG sniffing, an NTLM challenge check and event-bus posts. Each test builds its input
 * by hand and checks decoded or derived values. The only shared state is the process-wide event
 * dispatcher, which the last test registers with and always unregisters from in a finally block.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Parcel;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.extractor.DefaultExtractorInput;
import org.robolectric.RuntimeEnvironment;

import app.codec2.ByteArrayItem;
import app.decoding.Entry;
import app.decoding.EntryReader;
import app.media.BitmapToBytesTranscoder;
import app.media.TrackNameFormatter;
import app.playback2.MediaAction;
import app.playback2.PlayCode;
import app.playlist.HlsMediaPlaylist;
import app.primitives.IntArrays;
import app.util3.EnumList;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.hierynomus.ntlm.messages.NtlmChallenge;
import com.hierynomus.ntlm.messages.NtlmNegotiateFlag;
import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.protocol.commons.buffer.Endian;
import com.hierynomus.smbj.auth.a_2;

import config.ConfigItem;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import media.png.PngExtractor;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryClassesTest {

    @Test
    public void intArraysCastClampAndView() {
        assertEquals(7, IntArrays.checkedCast(7L));
        try {
            // 2147483648 is one past Integer.MAX_VALUE, so the checked cast throws, while
            // saturatedCast clamps the same kind of overflow to the nearest int bound.
            IntArrays.checkedCast(2147483648L);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Out of range: 2147483648", e.getMessage());
        }
        assertEquals(Integer.MAX_VALUE, IntArrays.saturatedCast(3000000000L));
        assertEquals(Integer.MIN_VALUE, IntArrays.saturatedCast(-3000000000L));
        // The two-argument form clamps into [min, 1073741823]: 5 below min 10 gives 10, and
        // MAX_VALUE above the fixed upper bound gives 1073741823.
        assertEquals(10, IntArrays.constrainToRange(5, 10));
        assertEquals(1073741823, IntArrays.constrainToRange(Integer.MAX_VALUE, 0));
        try {
            // A min of 1073741824 is above the fixed upper bound, so the range is rejected with
            // the message checked below.
            IntArrays.constrainToRange(0, 1073741824);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("min (1073741824) must be less than or equal to max (1073741823)", e.getMessage());
        }
        int[] backing = {5, 1, 2, 1, 9};
        // The view covers backing indices 1 to 3 (end 4 exclusive), giving [1, 2, 1]; its indices
        // are relative, so indexOf(1) is 0 and lastIndexOf(1) is 2.
        IntArrays.IntArrayView view = new IntArrays.IntArrayView(backing, 1, 4);
        assertEquals("[1, 2, 1]", view.toString());
        assertEquals(0, view.indexOf(1));
        assertEquals(2, view.lastIndexOf(1));
        assertFalse(view.contains(9));
        assertEquals(Arrays.asList(1, 2, 1), view);
        assertEquals(Arrays.asList(1, 2, 1).hashCode(), view.hashCode());
        // set writes through to the shared array: view index 1 is backing index 2, which now holds
        // 7.
        assertEquals(Integer.valueOf(2), view.set(1, 7));
        assertEquals(7, backing[2]);
        assertEquals(Collections.singletonList(7), view.subList(1, 2));
        assertArrayEquals(new int[] {1, 7, 1}, IntArrays.toIntArray(view));
        // Non-integer numbers are truncated: 3.9 becomes 3 and the long 4 becomes 4.
        assertArrayEquals(new int[] {3, 4}, IntArrays.toIntArray(Arrays.asList(3.9, 4L)));
        try {
            // Index 3 lies outside the three-element view even though the backing array has an
            // element there.
            view.get(3);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
        try {
            // A fromIndex greater than toIndex must be rejected rather than giving an empty list.
            view.subList(2, 1);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
    }

    enum Mode { A, B, C }

    enum Other { X }

    @Test
    public void enumListFindsConstantsByOrdinal() {
        EnumList<Mode> list = new EnumList<>(Mode.values());
        assertEquals(3, list.size());
        assertEquals(Mode.B, list.get(1));
        assertTrue(list.contains(Mode.C));
        // Neither a constant of another enum nor the String "A", which matches a constant's name,
        // counts as contained.
        assertFalse(list.contains(Other.X));
        assertFalse(list.contains("A"));
        assertEquals(2, list.indexOf(Mode.C));
        assertEquals(2, list.lastIndexOf(Mode.C));
        assertEquals(-1, list.indexOf(Other.X));
        // Mode.B is absent from a list holding only Mode.A, so indexOf gives -1 even though B is a
        // Mode constant.
        assertEquals(-1, new EnumList<>(new Mode[] {Mode.A}).indexOf(Mode.B));
        try {
            list.get(3);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void byteArrayItemParcelRoundTrip() {
        ByteArrayItem item = new ByteArrayItem("PRIV", new byte[] {1, 2, 3});
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it must be reset to 0 before reading.
        parcel.setDataPosition(0);
        ByteArrayItem read = ByteArrayItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertNotSame(item, read);
        assertEquals("PRIV", read.name);
        assertArrayEquals(new byte[] {1, 2, 3}, read.data);
        // Equality and hashCode compare the name and the byte contents, not the array identity, so
        // the new copy equals the original; a shorter array or a different name breaks equality.
        assertEquals(item, read);
        assertEquals(item.hashCode(), read.hashCode());
        assertFalse(item.equals(new ByteArrayItem("PRIV", new byte[] {1, 2})));
        assertFalse(item.equals(new ByteArrayItem("GEOB", new byte[] {1, 2, 3})));
    }

    @Test
    public void hlsMediaPlaylistReadsBackItsValues() {
        HlsMediaPlaylist.Segment first = new HlsMediaPlaylist.Segment("a.ts", null, "", 4_000_000, 0, 0,
                null, null, null, 0, -1, false, Collections.emptyList());
        HlsMediaPlaylist.Segment second = new HlsMediaPlaylist.Segment("b.ts", null, "", 6_000_000, 0, 4_000_000,
                null, null, null, 0, -1, false, Collections.emptyList());
        // second starts at 4_000_000 µs; compareTo against 3_000_000 gives 1 because that start is
        // later, while first, starting at 0, gives -1.
        assertEquals(4_000_000, second.relativeStartTimeUs);
        assertEquals(6_000_000, second.durationUs);
        assertEquals(1, second.compareTo(3_000_000L));
        assertEquals(-1, first.compareTo(3_000_000L));
        // The short constructor leaves the start time unset and the duration 0, keeps 20 as the
        // byte-range length and has no parts.
        HlsMediaPlaylist.Segment plain = new HlsMediaPlaylist.Segment("c.ts", 10, 20, "key", "iv");
        assertEquals(C.TIME_UNSET, plain.relativeStartTimeUs);
        assertEquals(0, plain.durationUs);
        assertEquals(20, plain.byteRangeLength);
        assertTrue(plain.parts.isEmpty());
        HlsMediaPlaylist.ServerControl control = new HlsMediaPlaylist.ServerControl(1, true, 2, 3, false);
        Uri uri = Uri.parse("http://127.0.0.1/r.m3u8");
        Map<Uri, HlsMediaPlaylist.RenditionReport> reports =
                Collections.singletonMap(uri, new HlsMediaPlaylist.RenditionReport(uri, 12, 1));
        HlsMediaPlaylist playlist = new HlsMediaPlaylist(7, "http://127.0.0.1/", Collections.singletonList("#EXTM3U"),
                -2_000_000, true, 555, true, 3, 444, 11, 2_000_000, 6_000_000, true, false, true, null,
                Arrays.asList(first, second), Collections.emptyList(), control, reports);
        assertEquals(7, playlist.version);
        assertTrue(playlist.hasEndTag);
        assertEquals(555, playlist.startTimeUs);
        assertEquals(3, playlist.discontinuitySequence);
        assertEquals(444, playlist.partHoldBackUs);
        assertEquals(11, playlist.mediaSequence);
        assertEquals(2_000_000, playlist.partTargetDurationUs);
        assertEquals(6_000_000, playlist.targetDurationUs);
        assertTrue(playlist.hasIndependentSegments);
        assertFalse(playlist.hasProgramDateTime);
        assertTrue(playlist.hasEndList);
        // The playlist duration is derived: last segment start 4_000_000 plus its 6_000_000
        // duration = 10_000_000.
        assertEquals(10_000_000, playlist.durationUs);
        // The negative start offset -2_000_000 counts back from the end: 10_000_000 - 2_000_000 =
        // 8_000_000.
        assertEquals(8_000_000, playlist.startOffsetUs);
        assertFalse(playlist.isStartOffsetPrecise);
        assertEquals(2, playlist.segments.size());
        assertEquals(12, playlist.renditionReports.get(uri).lastMediaSequence);
        assertEquals("http://127.0.0.1/", playlist.baseUri);
        // Copying with an empty list must still compare equal to the original playlist.
        assertEquals(playlist, playlist.copy(Collections.emptyList()));
    }

    @Test
    public void trackNameFormatterLabels() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        TrackNameFormatter formatter = new TrackNameFormatter(res);
        // Channel counts map to labels: 2 is stereo, 7 gets the 5.1 surround label, 3 the generic
        // surround label, and 0 no label.
        assertEquals(res.getString(com.fsttaf.viq.R.string.exo_track_stereo), formatter.channelLabel(2));
        assertEquals(res.getString(com.fsttaf.viq.R.string.exo_track_surround_5_point_1), formatter.channelLabel(7));
        assertEquals(res.getString(com.fsttaf.viq.R.string.exo_track_surround), formatter.channelLabel(3));
        assertEquals("", formatter.channelLabel(0));
        // 2,500,000 bps divided by 1,000,000 and shown with two decimals gives "2.50 Mbps".
        assertEquals("2.50 Mbps", formatter.bitrateLabel(2500000));
        assertEquals("", formatter.resolutionLabel(-1, 720));
        assertEquals("H265", formatter.mimeTypeLabel("video/hevc"));
        // An unknown MIME type has no label of its own and is returned unchanged.
        assertEquals("video/x-new", formatter.mimeTypeLabel("video/x-new"));
        // Empty parts are dropped before joining with ", ".
        assertEquals("a, b", formatter.joinNonEmpty("a", "", "b"));
        Format format = new Format.Builder().setRoleFlags(C.ROLE_FLAG_ALTERNATE | C.ROLE_FLAG_CAPTION).build();
        // Both role flags are set, so their labels are combined through the item-list format
        // string in flag order, alternate before closed captions.
        assertEquals(res.getString(com.fsttaf.viq.R.string.exo_item_list,
                res.getString(com.fsttaf.viq.R.string.exo_track_role_alternate),
                res.getString(com.fsttaf.viq.R.string.exo_track_role_closed_captions)), formatter.roleFlagsLabel(format));
        // The undetermined code "und" yields no language name; a real code yields a name that
        // starts with a capital letter.
        assertEquals("", formatter.languageName("und"));
        assertTrue(Character.isUpperCase(formatter.languageName("fr").charAt(0)));
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The transcoded drawable must wrap the very bitmap passed in.
        Object drawable = formatter.transcode(BitmapResource.obtain(bitmap, new BitmapPoolAdapter()), null).get();
        assertEquals(bitmap, ((BitmapDrawable) drawable).getBitmap());
    }

    @Test
    public void bitmapToBytesTranscoderWritesJpeg() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        byte[] bytes = new BitmapToBytesTranscoder().transcode(BitmapResource.obtain(bitmap, new BitmapPoolAdapter()), null).get();
        // JPEG data always starts with the SOI marker 0xFF 0xD8.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
    }

    @Test
    public void entryReaderReadsFieldsAndData() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Layout the reader expects: two NUL-terminated UTF-8 strings, two big-endian longs from
        // DataOutputStream, then the remaining bytes as data.
        out.write("urn:id\0text/plain\0".getBytes("UTF-8"));
        out.writeLong(1500);
        out.writeLong(-1);
        out.write(new byte[] {4, 5});
        Entry entry = (Entry) new EntryReader().decode(new g3.b_2(), ByteBuffer.wrap(bytes.toByteArray())).metadata.get(0);
        assertEquals("urn:id", entry.id);
        assertEquals("text/plain", entry.mimeType);
        assertEquals(1500, entry.presentationTimeUs);
        assertEquals(-1, entry.durationUs);
        assertArrayEquals(new byte[] {4, 5}, entry.data);
    }

    /**
     * Opening the byte source gives its length, and the extractor input starts at position 0 so
     * sniffing sees the first bytes.
     */
    private static boolean sniff(byte[] data) throws Exception {
        ByteArrayDataSource source = new ByteArrayDataSource(data);
        long length = source.open(new DataSpec(Uri.EMPTY));
        return new PngExtractor().sniff(new DefaultExtractorInput(source, 0, length));
    }

    @Test
    public void pngExtractorSniffsSignature() throws Exception {
        // The first array is the standard 8-byte PNG signature; the second starts with a JPEG
        // marker and is too short for any signature.
        assertTrue(sniff(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}));
        assertFalse(sniff(new byte[] {(byte) 0xFF, (byte) 0xD8, 0, 0}));
    }

    @Test
    public void smbPredicateMatchesFlagAndService() throws Exception {
        // A 56-byte little-endian NTLM challenge: signature, message type 2, an empty target name
        // field, negotiate flags, an 8-byte challenge and 8 reserved bytes, then an empty target
        // info field; both offsets of 56 point at the buffer end.
        ByteBuffer message = ByteBuffer.allocate(56).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        message.put("NTLMSSP\0".getBytes("US-ASCII")).putInt(2).putShort((short) 0).putShort((short) 0).putInt(56);
        // Only UNICODE and NTLM are set, so the NTLM check below succeeds and the SEAL check
        // fails.
        message.putInt((int) (NtlmNegotiateFlag.NTLMSSP_NEGOTIATE_UNICODE.getValue() | NtlmNegotiateFlag.NTLMSSP_NEGOTIATE_NTLM.getValue()));
        message.put(new byte[8]).put(new byte[8]).putShort((short) 0).putShort((short) 0).putInt(56);
        NtlmChallenge challenge = new NtlmChallenge();
        challenge.read(new Buffer.PlainBuffer(message.array(), Endian.LE));
        assertTrue(new a_2(challenge, 0).test(NtlmNegotiateFlag.NTLMSSP_NEGOTIATE_NTLM));
        assertFalse(new a_2(challenge, 0).test(NtlmNegotiateFlag.NTLMSSP_NEGOTIATE_SEAL));
        assertTrue(new a_2("smb", 1).test(new ConfigItem(Collections.singletonMap("service", "smb"))));
        // With the map missing the "service" key the same check fails.
        assertFalse(new a_2("smb", 1).test(new ConfigItem(Collections.emptyMap())));
    }

    /**
     * Subscriber recording the code or action string of each event in arrival order.
     */
    public static final class Received {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onPlayCode(PlayCode event) {
            events.add(event.code);
        }

        @Subscribe
        public void onMediaAction(MediaAction event) {
            events.add(event.action);
        }
    }

    @Test
    public void playCodeAndMediaActionReachSubscribers() {
        Received received = new Received();
        app.bus.EventDispatcher.getInstance().register(received);
        try {
            // These calls sit inside try so the finally block unregisters the subscriber even when
            // a post throws.
            PlayCode.postDefault();
            PlayCode.postCode(5);
            MediaAction.post(MediaAction.ACTION_NEXT);
        } finally {
            app.bus.EventDispatcher.getInstance().unregister(received);
        }
        // The default post carries 3; the assertion right after posting relies on delivery
        // finishing before each post call returns.
        assertEquals(Arrays.asList(3, 5, "com.fstt.vip.next"), received.events);
    }
}
