/*
 * Robolectric tests for the ad library's internal helpers. They cover Ogg page header parsing, the
 * OMID session adapter, CSI setup, visibility messages to the ad web view, binder stubs and
 * proxies, repeated-field list merging and rewarded ad callbacks. The page helper writes raw Ogg
 * pages byte by byte. The @Before hook turns OMID on and marks its SDK active, so tests that need
 * these off or inactive change the shared values themselves.
 */
package app.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Parcel;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.k0_2;
import com.google.android.gms.internal.ads.l0_2;
import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.o0_2;
import com.google.android.gms.internal.ads.t_2;
import com.google.android.gms.internal.ads.u_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import dynamic.ObjectHolder;
import dynamic.WrappedObject;
import sun.misc.Unsafe;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {
    /**
     * The Robolectric application that every view and adapter here is built on.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final OmidSessionAdapter omid = new OmidSessionAdapter(0);
    private final u_2 onePixel = new u_2("onePixel");
    private final t_2 video = new t_2("video");
    /**
     * video and onePixel are used where the adapter should accept the types; banner is used where
     * it must refuse.
     */
    private final t_2 banner = new t_2("banner");

    @Before
    public void omidOn() {
        // The registry and the SDK state are shared static objects, so each test resets them
        // before it runs.
        FlagRegistry.INSTANCE.values.put(AdFlags.OMID_ENABLED, true);
        FlagRegistry.INSTANCE.values.put(AdFlags.OMID_CHECK_ACTIVATION, false);
        Omid.sdk.active = true;
    }

    /** An Ogg page: capture pattern, revision, type, granule position, serial, sequence, CRC, segment table, payload. */
    private static byte[] page(int revision, int type, long granule, int... segments) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The four-byte capture pattern that readHeader and findPageStart look for.
        out.writeBytes("OggS".getBytes());
        out.write(revision);
        out.write(type);
        // The granule position goes out little-endian. For example, 0x0102030405060708 is written
        // as 08, 07 and so on down to 01.
        for (int i = 0; i < 8; i++) {
            out.write((int) (granule >>> (8 * i)));
        }
        // Twelve zero bytes fill the serial number, sequence number and CRC, four bytes each.
        // readHeader still accepts the page with them zeroed.
        out.writeBytes(new byte[12]);
        // The count and each segment size take one byte each, so any size above 255 would be cut
        // to its low byte.
        out.write(segments.length);
        int payload = 0;
        for (int size : segments) {
            out.write(size);
            payload += size;
        }
        // A zero payload as long as all segments together, so the page really holds what its
        // header declares.
        out.writeBytes(new byte[payload]);
        return out.toByteArray();
    }

    @Test
    public void oggHeaderReadsAPage() throws Exception {
        OggPageHeader header = new OggPageHeader();
        // A bad page with false as the second argument would throw. This page is well formed, so
        // the call returns true and fills the fields.
        assertTrue(header.readHeader(new DefaultExtractorSource(page(0, 4, 0x0102030405060708L, 10, 255, 3)), false));
        assertEquals(4, header.headerType);
        assertEquals(0x0102030405060708L, header.granulePosition);
        assertEquals(3, header.segmentCount);
        // 27 fixed bytes (4 pattern, 1 revision, 1 type, 8 granule, 12 serial, sequence and CRC, 1
        // count) plus 3 segment bytes give 30.
        assertEquals(30, header.headerSize);
        assertEquals(255, header.segmentSizes[1]);
        // 10 + 255 + 3 = 268.
        assertEquals(268, header.payloadSize);
    }

    @Test
    public void oggHeaderRefusesOtherStreams() throws Exception {
        byte[] wrongPattern = page(0, 0, 0, 1);
        // Replacing the first byte breaks the capture pattern.
        wrongPattern[0] = 'X';
        assertFalse(new OggPageHeader().readHeader(new DefaultExtractorSource(wrongPattern), true));
        // Revision 1 is refused. With true the reader returns false; with false, on the next line,
        // it throws.
        assertFalse(new OggPageHeader().readHeader(new DefaultExtractorSource(page(1, 0, 0, 1)), true));
        assertThrows(MalformedStreamException.class, () -> new OggPageHeader().readHeader(new DefaultExtractorSource(page(1, 0, 0, 1)), false));
    }

    @Test
    public void findPageStartSkipsJunkAndStopsAtTheLimit() throws Exception {
        ByteArrayOutputStream junkThenPage = new ByteArrayOutputStream();
        junkThenPage.writeBytes("junk".getBytes());
        junkThenPage.writeBytes(page(0, 0, 0, 1));
        DefaultExtractorSource input = new DefaultExtractorSource(junkThenPage.toByteArray());
        // With -1 as the limit, the search finds the page past the four junk bytes.
        assertTrue(new OggPageHeader().findPageStart(input, -1));
        assertEquals(4, input.getPosition());
        // Both the read position and the peek position rest at the page start, so a following
        // readHeader begins at the capture pattern.
        assertEquals(4, input.getPeekPosition());
        DefaultExtractorSource noPage = new DefaultExtractorSource("no page in here at all".getBytes());
        // With a limit of 6 and no pattern in the input, the search gives up and leaves the
        // position at the limit.
        assertFalse(new OggPageHeader().findPageStart(noPage, 6));
        assertEquals(6, noPage.getPosition());
    }

    @Test
    public void omidParsesNames() {
        assertEquals(o0_2.NATIVE, OmidSessionAdapter.parseImpressionOwner("native"));
        assertEquals(o0_2.JAVASCRIPT, OmidSessionAdapter.parseImpressionOwner("javascript"));
        // A null owner maps to NONE rather than failing.
        assertEquals(o0_2.NONE, OmidSessionAdapter.parseImpressionOwner(null));
        assertEquals(n0_2.BEGIN_TO_RENDER, OmidSessionAdapter.parseEventType("beginToRender"));
        assertEquals(n0_2.DEFINED_BY_JAVASCRIPT, OmidSessionAdapter.parseEventType("definedByJavascript"));
        assertEquals(n0_2.ONE_PIXEL, OmidSessionAdapter.parseEventType("onePixel"));
        // Unknown event names fall back to UNSPECIFIED, but an unknown creative type gives null.
        assertEquals(n0_2.UNSPECIFIED, OmidSessionAdapter.parseEventType("other"));
        assertEquals(l0_2.HTML_DISPLAY, OmidSessionAdapter.parseCreativeType("htmlDisplay"));
        assertEquals(l0_2.NATIVE_DISPLAY, OmidSessionAdapter.parseCreativeType("nativeDisplay"));
        assertEquals(l0_2.VIDEO, OmidSessionAdapter.parseCreativeType("video"));
        assertNull(OmidSessionAdapter.parseCreativeType("other"));
    }

    @Test
    public void omidDoesNothingWithItsFlagOff() {
        // Overrides the @Before value for this test only; the next setup turns it back on.
        FlagRegistry.INSTANCE.values.put(AdFlags.OMID_ENABLED, false);
        OmidSession session = OmidSession.create(null, null);
        // The adapter takes sessions wrapped in ObjectHolder, the same form its create methods
        // return.
        WrappedObject handle = new ObjectHolder<>(session);
        View view = new View(context);
        assertNull(omid.getVersion(context));
        assertFalse(omid.initialize(context));
        assertNull(omid.createHtmlSession("1", null, "", "", "native", onePixel, video, null));
        assertNull(omid.createJavascriptSession("1", null, "", "", "native", "P", onePixel, video, null));
        assertNull(omid.createGoogleSession("1", null, "", "", "native"));
        // With the flag off, none of these calls may start, finish or attach anything, as checked
        // below.
        omid.startSession(handle);
        omid.finishSession(handle);
        omid.registerAdView(handle, view);
        omid.setOverlay(handle, view);
        assertFalse(session.started || session.finished);
        assertNull(session.adView);
        assertTrue(session.obstructions.isEmpty());
    }

    @Test
    public void omidInitializeActivatesTheSdk() {
        // Starting inactive shows that initialize itself activates the SDK.
        Omid.sdk.active = false;
        assertTrue(omid.initialize(context));
        assertTrue(Omid.sdk.active);
        // A second call on an already active SDK still succeeds.
        assertTrue(omid.initialize(context));
        Omid.sdk.active = false;
        // With the activation check on and the SDK inactive, initialize still returns true.
        FlagRegistry.INSTANCE.values.put(AdFlags.OMID_CHECK_ACTIVATION, true);
        assertTrue(omid.initialize(context));
        // Unlike with the flag off, getVersion now returns a non-null string.
        assertEquals("a.1.3.3-google_20200416", omid.getVersion(context));
    }

    @Test
    public void omidSessionsRefuseUnknownTypes() {
        // banner is not an accepted creative type, so no session is made.
        assertNull(omid.createHtmlSession("1", null, "", "", "native", onePixel, banner, null));
        // The owner "none" is refused together with video. omidSessionsAreMadeAndDriven shows it
        // accepted together with htmlDisplay.
        assertNull(omid.createHtmlSession("1", null, "", "", "none", onePixel, video, null));
        assertNull(omid.createJavascriptSession("1", null, "", "", "native", "P", onePixel, banner, null));
        assertNull(omid.createJavascriptSession("1", null, "", "", "none", "P", onePixel, video, null));
    }

    @Test
    public void omidSessionsAreMadeAndDriven() {
        WebView webView = new WebView(context);
        // Given the owner "native", the session gets JAVASCRIPT as its impression owner and NATIVE
        // as its video events owner, as asserted below.
        WrappedObject html = omid.createHtmlSession("1", webView, "", "", "native", onePixel, video, "ref");
        OmidSession session = (OmidSession) ObjectHolder.unwrap(html);
        // HTML sessions carry a fixed partner name, while JavaScript sessions take the one passed
        // in, here "P".
        assertEquals("Google", session.context.partner.name);
        assertEquals(k0_2.HTML, session.context.type);
        assertEquals(l0_2.VIDEO, session.config.creativeType);
        assertEquals(n0_2.ONE_PIXEL, session.config.impressionType);
        assertEquals(o0_2.JAVASCRIPT, session.config.impressionOwner);
        assertEquals(o0_2.NATIVE, session.config.videoEventsOwner);
        OmidSession js = (OmidSession) ObjectHolder.unwrap(omid.createJavascriptSession("1", webView, "", "", "none", "P", onePixel, new t_2("htmlDisplay"), null));
        assertEquals("P", js.context.partner.name);
        assertEquals(k0_2.JAVASCRIPT, js.context.type);
        // The same WebView serves as the ad view and as the only registered obstruction.
        omid.startSession(html);
        omid.finishSession(html);
        omid.registerAdView(html, webView);
        omid.setOverlay(html, webView);
        assertTrue(session.started && session.finished);
        assertSame(webView, session.adView);
        assertEquals(Collections.singletonList(webView), session.obstructions);
    }

    @Test
    public void csiConfigNeedsContextAndVersion() {
        CsiReporter reporter = new CsiReporter();
        // A null context is rejected.
        assertThrows(IllegalArgumentException.class, () -> OmidSessionAdapter.configureCsi(reporter, new CsiConfig(null, "v", null, new HashMap<>())));
        // So is an empty version string.
        assertThrows(IllegalArgumentException.class, () -> OmidSessionAdapter.configureCsi(reporter, new CsiConfig(context, "", null, new HashMap<>())));
        HashMap<String, String> extras = new HashMap<>();
        extras.put("e", "1");
        OmidSessionAdapter.configureCsi(reporter, new CsiConfig(context, "v", "slot", extras));
        assertEquals("slot", reporter.slotId);
        assertEquals("1", reporter.params.get("e"));
        // configureCsi registers a separate key rule for the empty key and for ad_format.
        assertEquals(CsiKeyRule.EMPTY_KEY, reporter.keyRules.get(""));
        assertEquals(CsiKeyRule.NAMED_KEY, reporter.keyRules.get("ad_format"));
    }

    @Test
    public void visibilityReachesTheAdWebView() throws Exception {
        AdWebView webView = OmidSessionAdapter.createWebView(context, null, "", false, false, null, null, null, null, null, null, null, null, null);
        // The visible event alone makes the web view evaluate the JavaScript message checked
        // below.
        new ViewVisibilityListener(webView, 1).onVisibilityChanged(new VisibilityEvent(true, new Rect()));
        assertEquals("AFMA_ReceiveMessage(\"onAdVisibilityChanged\",{\"isVisible\":\"1\"});", shadowOf((WebView) webView).getLastEvaluatedJavascript());
        // A hidden event passes the rect's left and top, 3 and 5, on to the web view client.
        new ViewVisibilityListener(webView, 0).onVisibilityChanged(new VisibilityEvent(false, new Rect(3, 5, 9, 9)));
        AdWebViewClientImpl client = (AdWebViewClientImpl) webView.getAdWebViewClient();
        assertEquals(3, client.x);
        assertEquals(5, client.y);
    }

    @Test
    public void attributionStubAnswersTextAndImages() {
        NativeAttribution attribution = new NativeAttribution("Ad by X", new ArrayList<>());
        // asInterface hands back the same object when it is given a local stub.
        assertSame(attribution, AttributionInfoStub.asInterface(attribution));
        Parcel reply = Parcel.obtain();
        // Transaction 2 writes the text and 3 writes the image list; the unknown code 9 returns
        // false.
        assertTrue(attribution.dispatchTransaction(2, null, reply, 0));
        assertTrue(attribution.dispatchTransaction(3, null, reply, 0));
        assertFalse(attribution.dispatchTransaction(9, null, reply, 0));
        // Rewinds before reading. Each reply starts with the no-exception marker, followed by its
        // value.
        reply.setDataPosition(0);
        reply.readException();
        assertEquals("Ad by X", reply.readString());
        reply.readException();
        // The empty image list given to the constructor comes back empty.
        assertEquals(Collections.emptyList(), reply.readArrayList(null));
    }

    @Test
    public void customClickProxySendsTheAssetName() {
        int[] code = {0};
        String[] asset = {null};
        // A local Binder that records the transaction code and the asset name it receives.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int transaction, Parcel data, Parcel reply, int flags) {
                code[0] = transaction;
                // enforceInterface throws if the proxy wrote a different interface token, so this
                // line also checks the token.
                data.enforceInterface("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
                // Skips the binder written for the first argument, null here, so that the asset
                // name is read next.
                data.readStrongBinder();
                asset[0] = data.readString();
                reply.writeNoException();
                return true;
            }
        };
        new OnCustomClickListenerProxy(remote).onCustomClick(null, "headline");
        // The proxy sends onCustomClick as transaction code 1.
        assertEquals(1, code[0]);
        assertEquals("headline", asset[0]);
    }

    static final class Message {
        /**
         * The single repeated field, which the list helper reaches through its memory offset.
         */
        ProtoList<String> list = new ProtoList<>();
    }

    private static Message message(String... items) {
        Message message = new Message();
        message.list.addAll(Arrays.asList(items));
        return message;
    }

    @Test
    public void repeatedFieldsMergeAndCopyBeforeWriting() throws Exception {
        // theUnsafe is read by reflection to get the list field's offset, which each helper method
        // takes instead of the field itself.
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        long offset = ((Unsafe) theUnsafe.get(null)).objectFieldOffset(Message.class.getDeclaredField("list"));
        ProtoRepeatedListHelper helper = new ProtoRepeatedListHelper();
        Message target = message("x");
        // Freezing the target list makes mergeLists copy before appending, yet the merged list
        // still lands in target.list.
        target.list.makeImmutable();
        Message source = message("y", "z");
        helper.mergeLists(target, source, offset);
        // x followed by y and z gives [x, y, z].
        assertEquals(Arrays.asList("x", "y", "z"), target.list);
        Message empty = message();
        helper.mergeLists(empty, source, offset);
        // Merging into an empty list adopts the source list object itself instead of copying it.
        assertSame(source.list, empty.list);
        ProtoList<String> frozen = target.list;
        frozen.makeImmutable();
        // The list is frozen, so getMutableList swaps in a modifiable copy and the frozen list
        // keeps [x, y, z].
        helper.getMutableList(target, offset).add("w");
        assertEquals(Arrays.asList("x", "y", "z"), frozen);
        assertEquals(Arrays.asList("x", "y", "z", "w"), target.list);
        // makeImmutable freezes whichever list the field holds at that moment.
        helper.makeImmutable(target, offset);
        assertFalse(target.list.isModifiable());
    }

    @Test
    public void rewardedCallbacksReachTheEventSink() {
        AdEventSink sink = new AdEventSink();
        // The 7 passed as the ad id comes back on each recorded event.
        RewardedAdListener listener = new RewardedAdListener(new RewardedAdContext(sink, 7L));
        listener.onAdLoaded();
        // Both failure paths record their error codes, 3 and then 5, as the next events in order.
        listener.onAdFailedToLoad(3);
        listener.onAdFailedWithError(new AdErrorInfo(5));
        assertEquals("onRewardedAdLoaded", sink.events.get(0).eventName);
        assertEquals(7L, sink.events.get(0).adId);
        assertEquals(3, sink.events.get(1).errorCode);
        assertEquals(5, sink.events.get(2).errorCode);
    }
}
