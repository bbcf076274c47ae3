/*
 * Groups unrelated static helpers around an abstract field-element base class. The helpers cover
 * building and serializing URL paths and authorities, drawing a consent panel in Compose with two
 * links parsed from the copy, encoding many post-quantum private key types as PKCS#8
 * PrivateKeyInfo structures, capturing a TLS handshake, mapping plot settings, and small Android,
 * Dropbox and future utilities. The instance side is abstract: subclasses supply the arithmetic
 * and toBigInteger, and bitLength2, isOne, isZero and toString are all derived from toBigInteger.
 * Shared mutable state lives in static fields. renderLinkText overwrites the two link URLs on
 * every composition and reads them back, and isInstantApp2 keeps a cache under the class lock.
 * setEncodedPath and joinPathSegments read and write the same Url.pathSegments that appendUrl
 * serializes, and wrapException pairs with throwIfFailed around Kotlin Result failures.
 */
package app.common;

import android.content.Context;
import android.content.Intent;

import asn1.DerConstructed;

import collections.CollectionJoiner;
import collections.CollectionUtils;
import collections.CollectionsExt;
import collections.DropboxRequestScope;
import collections.FontConstants;
import collections.JsonElements;

import com.evrinex.autocad.engine.generated.PlotLayout;
import com.evrinex.autocad.engine.generated.PlotSettings;
import com.evrinex.autocad.services.entitlements.model.Subscription;
import com.dropbox.core.android.AuthActivity;
import com.dropbox.core.oauth.DbxCredential;
import com.google.android.gms.internal.play_billing.e4_2;
import com.google.android.gms.internal.play_billing.f4_2;
import com.google.android.gms.internal.play_billing.l2_2;
import com.launchdarkly.sdk.android.h0_2;

import consent.model.ConsentCopies;
import consent.model.Preference2;

import app.auth3.DiGraph;

import app.ui.consent.ConsentTheme;
import app.ui.consent.ModeDispatchFunction;
import app.ui.consent.PanelContent;

import edkeys.EdPublicKeyParams;

import field.FieldElement;

import format.IntConcat;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.geometry.Rect;
import geometry.OffsetValues;
import geometry.SizeValues;

import graphics.ColorValues;

import gskeys.GsKey;

import http.QueryEncoder;
import http.SingleSlash;
import http.Url;

import httpparams.ParametersBuilder;

import kotlin.jvm.internal.Intrinsics;

import io.ktor.utils.io.ExceptionUtilsJvmKt;

import iskeys.IsKey;
import iskeys.IsParams;
import iskeys.IsPublicKey;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import jskeys.JsKey;

import jwk.JwkParser;

import kskeys.KsKey;

import lambdas.ComposableLambdas;

import kotlin.Result.Failure;
import lang.KeyValuePair;

import lms.LmsMultiKey;
import lms.LmsPrivateKey;
import lms.LmsPublicKey;

import material.ThemeColors;
import material.ThemeLocals;

import modernkeys.ModernKey;

import mskeys.MsKey;

import oids.OidTables;

import org.jose4j.json.JsonUtil;
import org.jose4j.jwk.EllipticCurveJsonWebKey;
import org.jose4j.jwk.OctetKeyPairJsonWebKey;
import org.jose4j.jwk.PublicJsonWebKey;
import org.jose4j.jwk.RsaJsonWebKey;
import org.jose4j.lang.JoseException;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.crypto.digests.SHAKEDigest;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.asn1.CMCEPublicKey;
import org.bouncycastle.pqc.asn1.FalconPublicKey;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.asn1.SPHINCS256KeyParams;
import org.bouncycastle.pqc.asn1.XMSSKeyParams;
import org.bouncycastle.pqc.asn1.XMSSMTKeyParams;
import org.bouncycastle.pqc.asn1.XMSSMTPrivateKey;
import org.bouncycastle.pqc.asn1.XMSSPrivateKey;

import androidx.compose.ui.platform.CompositionLocalsKt;
import platform.UriOpener;

import app.cad.command.PlotLayout2;
import app.cad.command.PlotType2;
import app.cad.command.PlotSettings2;

import pqc.PqcKey;

import pqcasn1.KsPrivateFields;
import pqcasn1.PqcPrivateFields;
import pqcasn1.SphincsPrivateFields;

import pqcmath.FieldGf2m;
import pqcmath.IndexPermutation;
import pqcmath.PolyConstants;
import pqcmath.PolyGf2m;

import pskeys.PsKey;

import qskeys.QsKey;
import qskeys.QsKeyV2;

import richtext.RangeAnnotation;
import richtext.RichText;
import richtext.RichTextBuilder;
import richtext.SpanStyle;

import runtime.ComposeEffects;
import androidx.compose.runtime.Composer;
import runtime.MutableValue;
import androidx.compose.runtime.ScopeUpdateScope;
import runtime.StatePolicy;

import shortkeys.ShortKeyParams;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

import sphincs.SphincsOidKey;
import sphincs.SphincsParams;
import sphincs.SphincsPrivateKey;

import sphincskeys.SphincsKeyParams;

import sskeys.SsKey;

import text.KotlinStrings;
import text.StringSearch;

import support.Palette;
import com.google.common.util.concurrent.ListenableFuture;

import app.cloud.CloudTaskCoroutine;

import text.StringConcat;

import textstyle.TextLineDecoration;

import okhttp3.CipherSuite;
import okhttp3.Handshake;
import okhttp3.TlsVersion;
import okhttp3.internal.Util;

import tls.CertificateListSupplier;

import tskeys.TsKey;

import xmss.BdsParams;
import xmss.BdsState;
import xmss.BdsStateMap;
import xmss.XmssBdsKey;
import xmss.XmssMtBdsKey;
import xmss.XmssMtParams;

import xmsskeys.XmssKey;

import xmssmtkeys.XmssMtKey;

import xmssutil.Pack;

/**
 * Each subclass holds one element of a number field and implements the abstract arithmetic. The
 * radix passed to the constructor is stored once and only changes how toString prints the value.
 */
public abstract class NumberField implements FieldElement {
    /**
     * Holds the application context whose instant-app answer is cached in cachedInstantApp.
     * isInstantApp2 replaces both fields together and reads them only while holding the class
     * lock, so the pair always describes the same context.
     */
    public static Context appContext = null;
    public static Boolean cachedInstantApp = null;
    /**
     * Overwritten by renderLinkText with the href of the first anchor in the consent copy. It is
     * read back in the same pass for the first link's URL annotation, so the initial value lasts
     * only until the first composition.
     */
    public static String analyticsUrl = "https://www.company.example/analytics";
    /**
     * Overwritten by renderLinkText with the href of the second anchor found after the first
     * link's opening tag. It is read back for the second link's URL annotation in the same pass.
     */
    public static String privacyUrl = "https://www.company.example/privacy-statement";

    /**
     * Read only by toString: the value 21 switches output to hexadecimal, and every other value
     * falls back to Object.toString.
     */
    public final int radix;

    public NumberField(int radix) {
        this.radix = radix;
    }

    /**
     * Parses a fixed JWK document and builds the jose4j key class that matches its kty member. The
     * embedded document declares EC, so the elliptic-curve branch is the one taken. The RSA and
     * OKP branches matter only if the literal changes.
     */
    public static PublicJsonWebKey parseEcPublicJwk() throws JoseException {
        String json = "{" +
                "\"kty\":\"EC\"," +
                "\"x\":\"gi0g9DzM2SvjVV7iD_upIU0urmZRjpoIc4Efu8563y8\"," +
                "\"y\":\"Y5K6GofrdlWNLlfT8-AEyJyVZ3yJJcGgkGroHQCAhmk\"," +
                "\"crv\":\"secp256k1\"," +
                "\"d\":\"PRIVATE_KEY_D_PLACEHOLDER\"" +
                "}";
        // jose4j's JsonUtil turns the literal into a member map. A malformed literal surfaces here
        // as a JoseException, before any key class is built.
        Map map = JsonUtil.parseJson(json);
        String ktyName = JwkParser.getString("kty", map, true);
        switch (ktyName) {
            case "RSA":
                return new RsaJsonWebKey(map);
            case "EC":
                return new EllipticCurveJsonWebKey(map);
            case "OKP":
                return new OctetKeyPairJsonWebKey(map);
            default:
                // Any other kty value is rejected, and the message quotes the offending value
                // between apostrophes.
                throw new JoseException(StringConcat.concat("Unknown key type (for public keys): '", ktyName, "'"));
        }
    }

    // Sets the encoded path segments of the URL builder from an encoded path.
    public static final void setEncodedPath(Url url, String value) {
        Intrinsics.checkNotNullParameter(url, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        List list;
        // Picks one of three segment lists. A blank string gives the shared FontConstants.INSTANCE
        // list, and a lone slash gives SingleSlash.SEGMENTS. Anything else is split at every '/'
        // into a fresh mutable list, so a/b becomes the two segments a and b. joinPathSegments
        // turns these lists back into a string when appendUrl runs.
        if (KotlinStrings.isBlank(value)) {
            list = FontConstants.INSTANCE;
        } else if (value.equals("/")) {
            list = SingleSlash.SEGMENTS;
        } else {
            list = CollectionJoiner.toMutableList((Collection) StringSearch.split(value, new char[]{'/'}));
        }
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        url.pathSegments = list;
    }

    /**
     * Unwraps a Kotlin Result value passed as a plain Object. A Failure has its stored exception
     * thrown, and any other value counts as a success and returns silently. The catch routes the
     * throw through sneakyThrow, so checked exceptions leave without a throws clause, and the same
     * throwable is rethrown rather than wrapped.
     */
    public static final void throwIfFailed(Object result) {
        try {
            if (result instanceof Failure) {
                throw ((Failure) result).exception;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Maps a zero-based position to a one-based ordinal among 1, 2 and 3: 0 gives 1, 1 gives 2 and
     * 2 gives 3. Any other input, negative or too large, falls back to 1, so callers cannot tell
     * an out-of-range input from 0.
     */
    public static int lookupOrdinal(int number) {
        int[] listOrdinal = {1, 2, 3};
        for (int e : listOrdinal) {
            if (e - 1 == number) {
                return e;
            }
        }
        return 1;
    }

    // Scrambling step of the MurmurHash3 mix.
    public static int mixHash(int hash) {
        final int firstMultiplier = 0xcc9e2d51;
        final int secondMultiplier = 0x1b873593;
        // Java int multiplication wraps modulo 2^32, so the high bits of each product are dropped
        // before and after the left rotation by 15. An input of 0 stays 0, because neither the
        // multiplications nor the rotation can create set bits from zero.
        return Integer.rotateLeft(hash * firstMultiplier, 15) * secondMultiplier;
    }

    /**
     * Composable that draws the consent panel. It reads the account service's consent copy and
     * preference status, then splits the copy into an intro and a link sentence. It styles the two
     * anchors as URL ranges and hands everything to PanelContent inside ConsentTheme. The Composer
     * calls follow the Compose runtime's group protocol, so every start call must stay paired with
     * its end call in the same order. Each group key must stay unchanged for remembered values to
     * be found again on recomposition.
     */
    public static final void renderLinkText(Function1 onLinkClicked, Composer composer, int changedMask) {
        SnapshotStateMap clickAction;
        composer.startRestartGroup(1205129785);
        // Bit 4 marks onLinkClicked as changed, and bit 2 marks it as the same as last time. After
        // OR-ing in the caller's mask, the test below skips the body only when the masked bits
        // equal 2 and the composer allows skipping.
        int iChanged = (composer.changed(onLinkClicked) ? 4 : 2) | changedMask;
        if (((iChanged & 11) != 2 || !composer.getSkipping())) {
            long colorFont = Palette.color(14);
            long primary = Palette.color(16);
            long colorSuccess = Palette.color(13);
            float spacingSmall = 10;
            // The consent copy is cast and later dereferenced without a null check. The value read
            // here must therefore already be non-null before richText is read below.
            ConsentCopies consentCopies = (ConsentCopies) ComposeEffects.collectAsState(DiGraph.getAccountService().getConsent(), composer).getValue();
            List value = (List) ComposeEffects.collectAsState(DiGraph.getAccountService().getStatus(), composer).getValue();
            composer.startReplaceGroup(-1412182771);
            Object rememberedValue = composer.rememberedValue();
            Object e = Composer.Companion.getEmpty(); // e - empty
            // The slot holds Composer's empty marker only on the first composition. At that point
            // a mutable Boolean starting at TRUE is stored, so the panel starts expanded and the
            // same state object is reused on later recompositions.
            if (rememberedValue == e) {
                rememberedValue = ComposeEffects.mutableStateOf(Boolean.TRUE, StatePolicy.STRUCTURAL);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue expandedState = (MutableValue) rememberedValue;
            composer.endReplaceGroup();
            String rawRichText = consentCopies.richText;
            // The separator depends on the copy's format. Copies that contain any <br> are split
            // at a double break, and plain copies at a blank line. The intro is the text before
            // the separator and the link paragraph the text after it.
            String separator = StringSearch.contains(rawRichText, "<br>", false) ? "<br><br>" : "\n\n";
            String introText = StringSearch.substringBefore(rawRichText, separator, rawRichText);
            String linkParagraph = StringSearch.substringAfter(rawRichText, separator, rawRichText);
            UriOpener defaultSession = new UriOpener(composer.consume(CompositionLocalsKt.getLocalUriHandler()));
            List arrayList = new ArrayList();
            // Anchor parsing expects two anchors written as <a href="...">text</a>. For the
            // paragraph See <a href="A">X</a> and <a href="B">Y</a>, leadText is "See " and
            // analyticsUrl becomes A. firstTagTail starts at X, privacyUrl becomes B, cookiesText
            // is X, middleText is " and " and suffix7 is Y. The plain sentence built below is
            // therefore "See X and Y.".
            String leadText = StringSearch.substringBefore(linkParagraph, "<a href", linkParagraph);
            String firstHrefTail = StringSearch.substringAfter(linkParagraph, "<a href=\"", linkParagraph);
            String suffix1 = StringSearch.substringBefore(firstHrefTail, "\">", firstHrefTail);
            // A static write during composition. The parsed href replaces the shared field on
            // every pass and is read back a few lines down when the first URL annotation is added.
            analyticsUrl = suffix1;
            String firstTagTail = StringSearch.substringAfter(linkParagraph, "\">", linkParagraph);
            String secondHrefTail = StringSearch.substringAfter(firstTagTail, "<a href=\"", firstTagTail);
            String suffix3 = StringSearch.substringBefore(secondHrefTail, "\">", secondHrefTail);
            privacyUrl = suffix3;
            String cookiesText = StringSearch.substringBefore(firstTagTail, "</a>", firstTagTail);
            String firstLinkTail = StringSearch.substringAfter(firstTagTail, "</a>", firstTagTail);
            String middleText = StringSearch.substringBefore(firstLinkTail, "<a href", firstLinkTail);
            String suffix5 = StringSearch.substringAfter(firstTagTail, "<a href", firstTagTail);
            String suffix6 = StringSearch.substringAfter(suffix5, "\">", suffix5);
            String suffix7 = StringSearch.substringBefore(suffix6, "</a>", suffix6);
            // Entry 0 is the plain sentence with the tags removed and a period added; entries 1
            // and 2 are the two link texts. The list is read straight back into p, ac and as.
            arrayList.add(leadText + cookiesText + middleText + suffix7 + ".");
            arrayList.add(cookiesText);
            arrayList.add(suffix7);
            String p = (String) arrayList.get(0);
            String ac = (String) arrayList.get(1);
            String as = (String) arrayList.get(2);
            composer.startReplaceGroup(1771972299);
            RichTextBuilder annotatedString = new RichTextBuilder();
            // indexOf finds the first occurrence of the link text in the sentence. If the same
            // words also appear in leadText, the style and URL are placed on that earlier copy
            // rather than on the link itself.
            int indexA = StringSearch.indexOf(p, ac, 0, false, 6);
            int aIndex2 = ac.length() + indexA;
            annotatedString.text.append(p);
            // The link color is chosen from ThemeColors.isDark each time this runs, so a theme
            // switch restyles the link on the next recomposition. The span ends at indexA plus the
            // link text's length.
            annotatedString.addStyle(
                    new SpanStyle((new ThemeColors(composer.consume(ThemeLocals.COLORS)).isDark() ? ColorValues.fromArgb(4280191205L) : ColorValues.fromArgb(4287679225L))
                            , 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                            TextLineDecoration.DEFAULT, null, 61438),
                    indexA, aIndex2);
            String analyticsStr = analyticsUrl;
            // The URL annotation covers exactly the styled range and carries the tag URL. A lookup
            // by that tag at any offset inside the first link text therefore returns analyticsUrl
            // as it stood in this pass.
            annotatedString.annotations.add(new RangeAnnotation(indexA, aIndex2, analyticsStr, "URL"));

            // The second link is located, styled and annotated the same way. Its range comes from
            // its own first occurrence in the sentence and its URL from privacyUrl.
            int indexS = StringSearch.indexOf(p, as, 0, false, 6);
            int sIndex2 = as.length() + indexS;
            annotatedString.addStyle(new SpanStyle((new ThemeColors(composer.consume(ThemeLocals.COLORS)).isDark() ? ColorValues.fromArgb(4280191205L) : ColorValues.fromArgb(4287679225L))
                    , 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextLineDecoration.DEFAULT, null,
                    61438), indexS, sIndex2);
            String privacyStr = privacyUrl;
            annotatedString.annotations.add(new RangeAnnotation(indexS, sIndex2, privacyStr, "URL"));

            RichText linkText = annotatedString.build();
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1412164835);
            Object rememberedValue2 = composer.rememberedValue();
            // The state map is created once and then reused. This single instance is handed to
            // both the launched effect and PanelContent, so both work on the same table.
            if (rememberedValue2 == e) {
                clickAction = new SnapshotStateMap();
                composer.updateRememberedValue(clickAction);
            } else {
                clickAction = (SnapshotStateMap) rememberedValue2;
            }
            composer.endReplaceGroup();
            SnapshotStateMap states2 = clickAction;
            composer.startReplaceGroup(-1412162165);
            boolean changed = composer.changedInstance(value);
            Object rememberedValue3 = composer.rememberedValue();
            // The map is rebuilt only on the first composition or when the status list instance
            // changes. Each Preference2 is keyed by its consentId, so a later entry replaces an
            // earlier one with the same id, and LinkedHashMap keeps insertion order. The capacity
            // never drops below 16. A null list stores DropboxRequestScope.INSTANCE instead, and
            // the Map cast below requires that object to be a Map.
            if (changed || rememberedValue3 == e) {
                if (value != null) {
                    Iterable preferences = (Iterable) value;
                    int capacity = JsonElements.mapCapacity(CollectionUtils.collectionSizeOrDefault(preferences, 10));
                    Map map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                    rememberedValue3 = map;
                    for (Object obj : preferences) {
                        map.put(((Preference2) obj).consentId, obj);
                    }
                } else {
                    rememberedValue3 = null;
                }
                if (rememberedValue3 == null) {
                    rememberedValue3 = DropboxRequestScope.INSTANCE;
                }
                composer.updateRememberedValue(rememberedValue3);
            }
            Map savedRemembered = (Map) rememberedValue3;
            composer.endReplaceGroup();
            // The effect is keyed by the copies and the preference map. When either key changes,
            // the running CloudTaskCoroutine is cancelled and a new one starts with the values
            // from this composition.
            ComposeEffects.LaunchedEffect(consentCopies.copies,
                    savedRemembered,
                    new CloudTaskCoroutine(states2, consentCopies, savedRemembered, null, 9),
                    composer);
            // PanelContent receives the expanded flag and a callback that forwards each click
            // result to onLinkClicked. It also gets the colors, the spacing of 10, the intro text,
            // the annotated sentence as a StyledString, the URI opener and the shared state map.
            ConsentTheme.themedContent(new v0.a_2(-963202898, new PanelContent(expandedState,
                    new functions.Callback() { @Override public Object invoke(Object result) { return onLinkClicked.invoke(result); } },
                    consentCopies,
                    primary,
                    spacingSmall,
                    colorSuccess,
                    introText,
                    colorFont,
                    new styledtext.StyledString(linkText.value),
                    defaultSession,
                    states2),
                    true), composer, 6);
        } else {
            // When skipping, the UI emitted last time stays in place and none of the reads or
            // parsing above runs.
            composer.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own. The scope is registered
        // with the same onLinkClicked and mask that this call received.
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new ModeDispatchFunction(onLinkClicked, changedMask, 1));
        }
    }

    public static final Rect rectFromOffsetAndSize(long offset, long size) {
        // Converts an offset and a size into edges. The left and top come from the offset, and the
        // right and bottom add the width and height, so an offset (10, 20) with size (30, 40)
        // gives the rect (10, 20, 40, 60).
        return new Rect(OffsetValues.x(offset), OffsetValues.y(offset), SizeValues.width(size) + OffsetValues.x(offset), SizeValues.height(size) + OffsetValues.y(offset));
    }

    /**
     * Writes a Url into out in one of three forms chosen by the protocol name. file keeps the host
     * and path but drops credentials, port, query and fragment. mailto writes only the user info
     * and host after a colon. Every other scheme writes the authority, path, query and fragment.
     * Any throwable is rethrown unchanged through sneakyThrow.
     */
    public static final void appendUrl(Url url, StringBuilder out) {
        try {
            out.append(url.protocol.name);
            String name = url.protocol.name;
            if (name.equals("file")) {
                String host = url.host;
                String encodedPath = joinPathSegments(url);
                out.append("://");
                out.append(host);
                if (!KotlinStrings.startsWith(encodedPath, "/", false)) {
                    out.append('/');
                }
                out.append(encodedPath);
            } else if (name.equals("mailto")) {
                // For mailto, the user and optional password become user:password@ ahead of the
                // host. A password without a user is ignored, and with no user the output is
                // mailto:host.
                StringBuilder sb = new StringBuilder();
                String user = url.user;
                String password = url.password;
                if (user != null) {
                    sb.append(user);
                    if (password != null) {
                        sb.append(':');
                        sb.append(password);
                    }
                    sb.append("@");
                }
                String userInfo = sb.toString();
                Intrinsics.checkNotNullExpressionValue(userInfo, "StringBuilder().apply(builderAction).toString()");
                String host = url.host;
                out.append(":");
                out.append(userInfo);
                out.append(host);
            } else {
                out.append("://");
                out.append(buildAuthority(url));
                String encodedPath = joinPathSegments(url);
                ParametersBuilder parameters = url.parameters;
                boolean trailingQuery = url.trailingQuery;
                Intrinsics.checkNotNullParameter(encodedPath, "encodedPath");
                Intrinsics.checkNotNullParameter(parameters, "encodedQueryParameters");
                // Unlike the file branch, a blank path adds no slash. A URL with no segments and
                // no query therefore ends right after the authority.
                if (!KotlinStrings.isBlank(encodedPath) && !KotlinStrings.startsWith(encodedPath, "/", false)) {
                    out.append('/');
                }
                out.append(encodedPath);
                // trailingQuery forces a lone '?' even when there are no parameters. When
                // parameters exist, the '?' is written once and the pairs follow it.
                if (!parameters.isEmpty() || trailingQuery) {
                    out.append("?");
                }
                Iterable collection = (Iterable) parameters.entries();
                ArrayList arrayList = new ArrayList();
                for (Map.Entry entry : (Iterable<Map.Entry>) collection) {
                    String key = (String) entry.getKey();
                    List values = (List) entry.getValue();
                    List keyPairs;
                    // A key with no values still produces one pair with a null value, so the key
                    // is written. A key with n values produces n pairs in value order. For a=[1,2]
                    // and b=[], the joiner receives (a,1), (a,2) and (b,null) in that order.
                    if (values.isEmpty()) {
                        keyPairs = Pack.singletonList(new KeyValuePair(key, null));
                    } else {
                        ArrayList mapped = new ArrayList(CollectionUtils.collectionSizeOrDefault((Iterable) values, 10));
                        for (String item : (Iterable<String>) values) {
                            mapped.add(new KeyValuePair(key, item));
                        }
                        keyPairs = mapped;
                    }
                    CollectionsExt.addAll((Iterable) keyPairs, arrayList);
                }
                // All pairs across all keys are joined with '&', and each pair is rendered by
                // QueryEncoder.INSTANCE.
                CollectionJoiner.joinTo(arrayList, out, "&", QueryEncoder.INSTANCE, 60);
                // The fragment is written after '#' only when it is non-empty. Its length is read
                // directly, so the field must not be null.
                if (url.fragment.length() > 0) {
                    out.append('#');
                    out.append(url.fragment);
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Throws a copy of the given throwable when tryCopyException produces one, and otherwise
     * throws the original. A failure inside the copy attempt is swallowed and also falls back to
     * the original. The method never returns normally.
     */
    public static final void rethrowWithSuppressed(Throwable to) {
        try {
            Throwable recovered = null;
            try {
                recovered = ExceptionUtilsJvmKt.tryCopyException(to, to);
            } catch (Throwable unused) {
            }
            throw recovered != null ? recovered : to;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Wraps an exception in Kotlin's Result.Failure so it can travel as a Result value.
     * throwIfFailed later throws the same exception back out, and a null argument is rejected by
     * the not-null check.
     */
    public static final Failure wrapException(Throwable defer) {
        Intrinsics.checkNotNullParameter(defer, "exception");
        return new Failure(defer);
    }

    // Encodes the supported post-quantum private keys as private key info structures.
    public static PrivateKeyInfo toPrivateKeyInfo(AsymmetricKeyParameter keyParams, DERSet attributes) throws IOException {
        // The instanceof checks run in a fixed order and the first match wins. A class that
        // matches two of these types is encoded by the earlier branch. The attributes set is
        // passed through in every branch except EdPublicKeyParams, ShortKeyParams and PqcKey,
        // which drop it.
        if (keyParams instanceof SphincsKeyParams) {
            SphincsKeyParams sphincsKeyParams = (SphincsKeyParams) keyParams;
            AlgorithmIdentifier algorithm = OidTables.sphincsDigestId(sphincsKeyParams.treeDigest);
            // The key bytes are cloned before wrapping, here and in the other branches that clone.
            // The PrivateKeyInfo therefore never shares an array with the key object.
            byte[] bytes = org.bouncycastle.util.Arrays.clone(sphincsKeyParams.keyData);
            return new PrivateKeyInfo(algorithm, new DEROctetString(bytes), attributes, null);
        }
        // This branch uses the fixed sphincs256 OID and carries the tree digest inside
        // SPHINCS256KeyParams, rather than choosing the OID by digest as the branch above does.
        if (keyParams instanceof EdPublicKeyParams) {
            EdPublicKeyParams edPublicKeyParams = (EdPublicKeyParams) keyParams;
            ASN1ObjectIdentifier oid = PQCObjectIdentifiers.sphincs256;
            AlgorithmIdentifier digest = OidTables.edDigestId(edPublicKeyParams.treeDigest);
            SPHINCS256KeyParams holder = new SPHINCS256KeyParams(digest);
            AlgorithmIdentifier algorithm = new AlgorithmIdentifier(oid, holder);
            byte[] bytes = org.bouncycastle.util.Arrays.clone(edPublicKeyParams.keyData);
            return new PrivateKeyInfo(algorithm, new DEROctetString(bytes), null, null);
        }
        if (keyParams instanceof ShortKeyParams) {
            ShortKeyParams shortKeyParams = (ShortKeyParams) keyParams;
            AlgorithmIdentifier algorithm = new AlgorithmIdentifier(PQCObjectIdentifiers.newHope);
            // Each 16-bit coefficient is written low byte first, so 0x1234 becomes the bytes 0x34
            // then 0x12. The output is exactly twice as long as the coefficient count.
            short[] shorts = org.bouncycastle.util.Arrays.clone(shortKeyParams.coefficients);
            byte[] bytes = new byte[shorts.length * 2];
            for (int i = 0; i != shorts.length; i++) {
                short value = shorts[i];
                int offset = i * 2;
                bytes[offset] = (byte) value;
                bytes[offset + 1] = (byte) (value >>> 8);
            }
            return new PrivateKeyInfo(algorithm, new DEROctetString(bytes), null, null);
        }
        if (keyParams instanceof LmsPrivateKey) {
            LmsPrivateKey lmsPrivateKey = (LmsPrivateKey) keyParams;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The four-byte prefix is the big-endian integer 1. It has the same layout as the
            // level count that the multi-level branch writes from its levels field. The same
            // prefix is written again before the public key encoding.
            byteArrayOutputStream.write((byte) 0);
            byteArrayOutputStream.write((byte) 0);
            byteArrayOutputStream.write((byte) 0);
            byteArrayOutputStream.write((byte) 1);
            try {
                byteArrayOutputStream.write(lmsPrivateKey.getEncoded());
            } catch (Exception e) {
                // Encoding failures are rethrown as unchecked exceptions that keep the original
                // message and cause; they are not converted to IOException.
                throw new RuntimeException(e.getMessage(), e);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
            byteArrayOutputStream2.write((byte) 0);
            byteArrayOutputStream2.write((byte) 0);
            byteArrayOutputStream2.write((byte) 0);
            byteArrayOutputStream2.write((byte) 1);
            LmsPublicKey lmsPublicKey = lmsPrivateKey.getPublicKey();
            try {
                byteArrayOutputStream2.write(lmsPublicKey.getEncoded());
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage(), e);
            }
            byte[] publicBytes = byteArrayOutputStream2.toByteArray();
            return new PrivateKeyInfo(new AlgorithmIdentifier(PKCSObjectIdentifiers.id_alg_hss_lms_hashsig), new DEROctetString(byteArray), attributes, publicBytes);
        }
        if (keyParams instanceof LmsMultiKey) {
            LmsMultiKey lmsMultiKey = (LmsMultiKey) keyParams;
            ByteArrayOutputStream byteArrayOutputStream3 = new ByteArrayOutputStream();
            int levels = lmsMultiKey.levels;
            // levels is written big-endian, most significant byte first, so 3 levels gives the
            // bytes 00 00 00 03. The public encoding below gets the same prefix.
            byteArrayOutputStream3.write((byte) (levels >>> 24));
            byteArrayOutputStream3.write((byte) (levels >>> 16));
            byteArrayOutputStream3.write((byte) (levels >>> 8));
            byteArrayOutputStream3.write((byte) levels);
            try {
                byteArrayOutputStream3.write(lmsMultiKey.getEncoded());
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage(), e);
            }
            byte[] byteArray2 = byteArrayOutputStream3.toByteArray();
            ByteArrayOutputStream byteArrayOutputStream4 = new ByteArrayOutputStream();
            int levels2 = lmsMultiKey.levels;
            byteArrayOutputStream4.write((byte) (levels2 >>> 24));
            byteArrayOutputStream4.write((byte) (levels2 >>> 16));
            byteArrayOutputStream4.write((byte) (levels2 >>> 8));
            byteArrayOutputStream4.write((byte) levels2);
            LmsPublicKey lmsPublicKey;
            // The first level's public key is read while holding the key object's own monitor. The
            // keys list must be non-empty, and a null public key is rejected with a
            // NullPointerException naming lmsPublicKey.
            synchronized (lmsMultiKey) {
                lmsPublicKey = ((LmsPrivateKey) lmsMultiKey.keys.get(0)).getPublicKey();
                if (lmsPublicKey == null) {
                    throw new NullPointerException("lmsPublicKey");
                }
            }
            try {
                byteArrayOutputStream4.write(lmsPublicKey.getEncoded());
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage(), e);
            }
            byte[] publicBytes = byteArrayOutputStream4.toByteArray();
            return new PrivateKeyInfo(new AlgorithmIdentifier(PKCSObjectIdentifiers.id_alg_hss_lms_hashsig), new DEROctetString(byteArray2), attributes, publicBytes);
        }
        if (keyParams instanceof XmssKey) {
            XmssKey xmssKey = (XmssKey) keyParams;
            // The OID is looked up in XMSS_KEY_OIDS by the parameter object. The private part is
            // the key's own encoding, and the public bytes are the seed followed by the root.
            AlgorithmIdentifier entry = new AlgorithmIdentifier(OidTables.XMSS_KEY_OIDS.get(xmssKey.params));
            byte[] encoded = xmssKey.getEncoded();
            DEROctetString octets = new DEROctetString(encoded);
            byte[] publicBytes = org.bouncycastle.util.Arrays.concatenate(xmssKey.publicKey.seed, xmssKey.publicKey.root);
            return new PrivateKeyInfo(entry, octets, attributes, publicBytes);
        }
        if (keyParams instanceof XmssMtKey) {
            XmssMtKey xmssMtKey = (XmssMtKey) keyParams;
            byte[] bytes = org.bouncycastle.util.Arrays.clone(xmssMtKey.keyData);
            AlgorithmIdentifier entry = new AlgorithmIdentifier(OidTables.XMSS_MT_KEY_OIDS.get(xmssMtKey.params));
            return new PrivateKeyInfo(entry, new DEROctetString(bytes), attributes, null);
        }
        // Rebuilds a public key matrix from the private key bytes and stores it together with the
        // split private fields. The steps are: expand the first 32 bytes with SHAKE256, sort
        // per-element seeds to get a permutation, and evaluate the monic polynomial at the derived
        // support points. The rows are then packed bit by bit, reduced to systematic form over
        // GF(2), and the non-identity part is copied into reconstructed.
        if (keyParams instanceof SphincsPrivateKey) {
            SphincsPrivateKey sphincsPrivateKey = (SphincsPrivateKey) keyParams;
            AlgorithmIdentifier algorithm = new AlgorithmIdentifier(OidTables.SPHINCS_OIDS.get(sphincsPrivateKey.params));
            SphincsParams engine = ((SphincsOidKey) sphincsPrivateKey.params).engine;
            byte[] privateKey = sphincsPrivateKey.keyData;
            byte[] reconstructed = new byte[engine.publicKeySize()];
            int gfBits = engine.gfBits;
            int fieldSize = 1 << gfBits;
            short[] permutation = new short[fieldSize];
            int[] permSeeds = new int[fieldSize];
            int codeLength = engine.length;
            int rowBytes = codeLength / 8;
            int permBytes = fieldSize * 4;
            int expandedLength = permBytes + rowBytes;
            byte[] expanded = new byte[expandedLength];
            int permOffset = expandedLength - 32 - engine.irrBytes - permBytes;
            SHAKEDigest shake = new SHAKEDigest(256);
            // A fixed prefix byte of 64 is absorbed before the first 32 key bytes. All
            // expandedLength output bytes are then squeezed in a single call.
            shake.update((byte) 64);
            shake.update(privateKey, 0, 32);
            shake.doFinal(expanded, 0, expandedLength);
            // One seed is read per field element as a little-endian int starting at permOffset.
            // Because expandedLength equals permBytes plus rowBytes, that offset works out to
            // rowBytes minus 32 minus irrBytes.
            for (int i = 0; i < fieldSize; i++) {
                permSeeds[i] = org.bouncycastle.util.Pack.littleEndianToInt(expanded, i * 4 + permOffset);
            }
            boolean usePadding = engine.usePadding;
            int gfMask = engine.gfMask;
            NumberField gf = engine.gf;
            int pkRows = engine.pkNRows;
            int sysT = engine.sysT;
            short[] goppa = new short[sysT + 1];
            goppa[sysT] = 1;
            // Coefficients 0 to sysT-1 are little-endian 16-bit values read from key offset 40
            // onward and masked to the field width. The top coefficient was fixed at 1 just above,
            // which makes the polynomial monic.
            for (int i = 0; i < sysT; i++) {
                int offset = i * 2;
                goppa[i] = (short) ((short) (privateKey[offset + 40] & 0xff | (privateKey[offset + 41] & 0xff) << 8) & gfMask);
            }
            long[] sortKeys = new long[fieldSize];
            for (int i = 0; i < fieldSize; i++) {
                // Each sort key puts the seed above bit 31 and the element index below it, then
                // clears the sign bit. Sorting by key therefore sorts by seed while carrying the
                // index along: seed 5 at index 3 gives 5·2^31 + 3.
                sortKeys[i] = ((long) permSeeds[i] << 31 | i) & 0x7fffffffffffffffL;
            }
            // constant-time sorting network over the permutation keys
            if (fieldSize >= 2) {
                int top;
                // The empty loop finds the largest power of two top for which top < fieldSize -
                // top. For fieldSize 4096 it stops at 2048, which is the first compare distance.
                for (top = 1; top < fieldSize - top; top += top) {
                }
                for (int p = top; p > 0; p >>>= 1) {
                    for (int i = 0; i < fieldSize - p; i++) {
                        if ((i & p) == 0) {
                            int partner = i + p;
                            long high = sortKeys[partner];
                            long low = sortKeys[i];
                            // Both keys are non-negative 63-bit values, so (high - low) >>> 63 is
                            // 1 exactly when high < low. In that case the mask is all ones and the
                            // XOR with low ^ high exchanges the pair; otherwise swap is 0 and
                            // nothing moves.
                            long swap = -(high - low >>> 63) & (low ^ high);
                            sortKeys[i] = low ^ swap;
                            sortKeys[partner] ^= swap;
                        }
                    }
                    int i = 0;
                    // In the merge passes, current is compared against partners at distances q
                    // down to just above p, each exchange done in the same branch-free way. It is
                    // stored back at i + p when the inner loop ends.
                    for (int q = top; q > p; q >>>= 1) {
                        for (; i < fieldSize - q; i++) {
                            if ((i & p) == 0) {
                                int target = i + p;
                                long current = sortKeys[target];
                                for (int r = q; r > p; r >>>= 1) {
                                    int other = i + r;
                                    long otherValue = sortKeys[other];
                                    long swap = -(otherValue - current >>> 63) & (current ^ otherValue);
                                    current ^= swap;
                                    sortKeys[other] = otherValue ^ swap;
                                }
                                sortKeys[target] = current;
                            }
                        }
                    }
                }
            }
            // After sorting, neighbouring keys are compared by seed (key >> 31). Two equal seeds
            // end the loop at the break further down, which skips reconstruction and leaves
            // reconstructed as freshly allocated. The block below runs only once the scan passes
            // fieldSize without finding a duplicate.
            int sortedIndex = 1;
            while (true) {
                if (sortedIndex >= fieldSize) {
                    short[] support = new short[codeLength];
                    for (int i = 0; i < fieldSize; i++) {
                        // The low bits of each sorted key hold the element index, masked to
                        // gfBits, so permutation lists the element indices in seed order.
                        permutation[i] = (short) (int) (sortKeys[i] & gfMask);
                    }
                    for (int i = 0; i < codeLength; i++) {
                        short bits = permutation[i];
                        // The four mask-and-shift steps reverse the 16 bits of the value: bytes,
                        // then nibbles, bit pairs and single bits. The reversed value is shifted
                        // right by 4 when gfBits is 12 and by 3 otherwise.
                        short swapped = (short) ((bits & 0xff00) >> 8 | (bits & 0xff) << 8);
                        short nibbles = (short) ((swapped & 0xf0f0) >> 4 | (swapped & 0xf0f) << 4);
                        short pairs = (short) ((nibbles & 0xcccc) >> 2 | (nibbles & 0x3333) << 2);
                        short reversed = (short) ((pairs & 0xaaaa) >> 1 | (pairs & 0x5555) << 1);
                        support[i] = (short) (gfBits == 12 ? reversed >> 4 : reversed >> 3);
                    }
                    short[] inverses = new short[codeLength];
                    for (int i = 0; i < codeLength; i++) {
                        // Horner evaluation of the polynomial at each support point, starting from
                        // the top coefficient of 1 and using the field's multiplication. The loop
                        // below then squares every result in place.
                        short point = support[i];
                        short sum = goppa[sysT];
                        for (int k = sysT - 1; k >= 0; k--) {
                            sum = (short) (gf.multiplyShort(sum, point) ^ goppa[k]);
                        }
                        inverses[i] = sum;
                    }
                    for (int i = 0; i < codeLength; i++) {
                        inverses[i] = gf.squareShort(inverses[i]);
                    }
                    int[] dimensions = new int[2];
                    dimensions[1] = rowBytes;
                    dimensions[0] = pkRows;
                    byte[][] matrix = (byte[][]) Array.newInstance(byte.class, dimensions);
                    for (int i = 0; i < pkRows; i++) {
                        for (int k = 0; k < rowBytes; k++) {
                            matrix[i][k] = 0;
                        }
                    }
                    int cursor;
                    // Row cursor·gfBits + bit holds bit number bit of every column's current
                    // value, packed eight columns per byte with column c in bit c mod 8. Columns
                    // are read eight at a time, so codeLength must be a multiple of 8. After each
                    // pass every value is multiplied by its support point, so pass t sees the
                    // value times the t-th power of the point.
                    for (cursor = 0; cursor < sysT; cursor++) {
                        int column = 0;
                        int bit;
                        while (true) {
                            bit = 0;
                            if (column >= codeLength) {
                                break;
                            }
                            for (; bit < gfBits; bit++) {
                                byte packed = (byte) ((inverses[column + 7] >>> bit & 1) << 7
                                        | (inverses[column + 6] >>> bit & 1) << 6
                                        | (inverses[column + 5] >>> bit & 1) << 5
                                        | (inverses[column + 4] >>> bit & 1) << 4
                                        | (inverses[column + 3] >>> bit & 1) << 3
                                        | (inverses[column + 2] >>> bit & 1) << 2
                                        | (inverses[column + 1] >>> bit & 1) << 1
                                        | inverses[column] >>> bit & 1);
                                matrix[cursor * gfBits + bit][column / 8] = packed;
                            }
                            column += 8;
                        }
                        // The last trip through the while loop above reset bit to 0, so this loop
                        // runs over every column index from 0 to codeLength-1, not just the
                        // remaining bits.
                        for (; bit < codeLength; bit++) {
                            inverses[bit] = gf.multiplyShort(inverses[bit], support[bit]);
                        }
                    }
                    // Gaussian elimination over GF(2), where row r's pivot is column r. cursor and
                    // bitIndex address that column's byte and bit inside each packed row.
                    int pivotRow = 0;
                    elimination:
                    while (true) {
                        // Reached once every row has its pivot. From here the part of each row
                        // after the identity block is copied into reconstructed, and the loop
                        // ends.
                        if (pivotRow >= pkRows) {
                            if (usePadding) {
                                int tail = pkRows % 8;
                                if (tail == 0) {
                                    byte[] source = matrix[cursor];
                                    pkRows--;
                                    System.arraycopy(source, pkRows / 8, reconstructed, 0, rowBytes);
                                    break;
                                }
                                // With padding and a row count that is not a multiple of 8, each
                                // row's bytes from (pkRows-1)/8 onward are shifted right by tail
                                // bits. The output then starts on a byte boundary, and each row's
                                // final byte contributes only its remaining high bits.
                                int sourceRow = 0;
                                int outIndex = 0;
                                while (sourceRow < pkRows) {
                                    int byteIndex = (pkRows - 1) / 8;
                                    while (byteIndex < rowBytes - 1) {
                                        byte[] source = matrix[sourceRow];
                                        int lowBits = (source[byteIndex] & 0xff) >>> tail;
                                        byteIndex++;
                                        reconstructed[outIndex] = (byte) (source[byteIndex] << 8 - tail | lowBits);
                                        outIndex++;
                                    }
                                    reconstructed[outIndex] = (byte) ((matrix[sourceRow][byteIndex] & 0xff) >>> tail);
                                    sourceRow++;
                                    outIndex++;
                                }
                                break;
                            }
                            // Without padding, tailBytes is ceil((codeLength - pkRows) / 8),
                            // copied from byte pkRows/8 of each row. For codeLength 3488 and
                            // pkRows 768, that is 340 bytes copied from byte 96 of each row.
                            int tailBytes = (codeLength - pkRows + 7) / 8;
                            for (int i = 0; i < pkRows; i++) {
                                System.arraycopy(matrix[i], pkRows / 8, reconstructed, tailBytes * i, tailBytes);
                            }
                            break;
                        }
                        cursor = pivotRow >>> 3;
                        int bitIndex = pivotRow & 7;
                        // With usePivots, on reaching row pkRows - 32 the last 32 rows get their
                        // own pivot search over a 64-column window starting at that column. A
                        // missing pivot in that range can then be fixed by swapping columns
                        // instead of failing.
                        if (engine.usePivots) {
                            int pivotStart = pkRows - 32;
                            if (pivotRow == pivotStart) {
                                long[] rowBits = new long[64];
                                long[] pivotColumns = new long[32];
                                byte[] buffer = new byte[9];
                                int blockIndex = pivotStart / 8;
                                int tail = pivotStart % 8;
                                // With padding the window begins tail bits into byte blockIndex.
                                // Nine bytes are therefore read and shifted down by tail to give
                                // eight aligned bytes; without padding the eight bytes at
                                // blockIndex are read directly.
                                if (usePadding) {
                                    for (int i = 0; i < 32; i++) {
                                        for (int k = 0; k < 9; k++) {
                                            buffer[k] = matrix[pivotStart + i][blockIndex + k];
                                        }
                                        int next;
                                        for (int k = 0; k < 8; k = next) {
                                            int shifted = (buffer[k] & 0xff) >> tail;
                                            next = k + 1;
                                            buffer[k] = (byte) (shifted | buffer[next] << 8 - tail);
                                        }
                                        rowBits[i] = org.bouncycastle.util.Pack.littleEndianToLong(buffer, 0);
                                    }
                                } else {
                                    for (int i = 0; i < 32; i++) {
                                        rowBits[i] = org.bouncycastle.util.Pack.littleEndianToLong(matrix[pivotStart + i], blockIndex);
                                    }
                                }
                                int nextPivot;
                                for (int i = 0; i < 32; i = nextPivot) {
                                    long combined = rowBits[i];
                                    nextPivot = i + 1;
                                    for (int k = nextPivot; k < 32; k++) {
                                        combined |= rowBits[k];
                                    }
                                    // When no remaining row has any bit set in the window, no
                                    // pivot exists. Elimination stops, and reconstructed is left
                                    // untouched.
                                    if (combined == 0L) {
                                        break elimination;
                                    }
                                    // Counts the trailing zero bits of combined without branches.
                                    // The byte loop counts trailing zeros inside every byte at
                                    // once, and the masks below add the next byte's count whenever
                                    // all lower bytes were zero. For combined with only bit 8 set,
                                    // byte 0 counts 8 and byte 1 counts 0, giving pivotBit 8.
                                    long inverted = ~combined;
                                    long ones = 72340172838076673L;
                                    long counts = 0L;
                                    for (int k = 0; k < 8; k++) {
                                        ones &= inverted >>> k;
                                        counts += ones;
                                    }
                                    long highBits = counts & 0x808080808080808L;
                                    long spread = highBits | highBits >>> 1;
                                    long byteMask = spread | spread >>> 2;
                                    long shiftedCounts = counts >>> 8;
                                    long total = counts + (shiftedCounts & byteMask);
                                    for (int k = 2; k < 8; k++) {
                                        byteMask &= byteMask >>> 8;
                                        shiftedCounts >>>= 8;
                                        total += shiftedCounts & byteMask;
                                    }
                                    int pivotBit = (int) total & 0xff;
                                    pivotColumns[i] = pivotBit;
                                    // Row i absorbs each later row while its own pivot bit is 0,
                                    // because the mask is all ones only in that case. The pivot
                                    // bit is then cleared from every later row, so row i is the
                                    // only one of the rest with that bit set.
                                    for (int k = nextPivot; k < 32; k++) {
                                        long current = rowBits[i];
                                        rowBits[i] = current ^ rowBits[k] & (current >> pivotBit & 1L) - 1L;
                                    }
                                    for (int k = nextPivot; k < 32; k++) {
                                        long current = rowBits[k];
                                        rowBits[k] = rowBits[i] & -(current >> pivotBit & 1L) ^ current;
                                    }
                                }
                                int nextColumn;
                                // Moves pivot column pivotColumns[i] into window position i.
                                // Permutation entries at pivotStart + i and pivotStart + k are
                                // exchanged only where k equals that column, using the same
                                // branch-free mask trick.
                                for (int i = 0; i < 32; i = nextColumn) {
                                    nextColumn = i + 1;
                                    for (int k = nextColumn; k < 64; k++) {
                                        int first = pivotStart + i;
                                        short firstValue = permutation[first];
                                        int second = pivotStart + k;
                                        long swap = (firstValue ^ permutation[second]) & -(((short) k ^ (short) (int) pivotColumns[i]) - 1L >>> 63);
                                        permutation[first] = (short) (int) (firstValue ^ swap);
                                        permutation[second] = (short) (int) (permutation[second] ^ swap);
                                    }
                                }
                                // The same column moves are applied to every matrix row, not just
                                // the 32 pivot rows. This keeps the whole matrix consistent with
                                // the permutation that was just changed.
                                for (int i = 0; i < pkRows; i++) {
                                    long bits;
                                    if (usePadding) {
                                        for (int k = 0; k < 9; k++) {
                                            buffer[k] = matrix[i][blockIndex + k];
                                        }
                                        int next;
                                        for (int k = 0; k < 8; k = next) {
                                            int shifted = (buffer[k] & 0xff) >> tail;
                                            next = k + 1;
                                            buffer[k] = (byte) (shifted | buffer[next] << 8 - tail);
                                        }
                                        bits = org.bouncycastle.util.Pack.littleEndianToLong(buffer, 0);
                                    } else {
                                        bits = org.bouncycastle.util.Pack.littleEndianToLong(matrix[i], blockIndex);
                                    }
                                    for (int k = 0; k < 32; k++) {
                                        int column = (int) pivotColumns[k];
                                        // flip is 1 only when bit k and bit pivotColumns[k]
                                        // differ. XOR-ing it into both positions swaps the two
                                        // bits, and it changes nothing when they are equal.
                                        long flip = (bits >> k ^ bits >> column) & 1L;
                                        bits = flip << k ^ (flip << column ^ bits);
                                    }
                                    // Writes the 64 bits back. With padding they are spread across
                                    // nine bytes, shifted up by tail, and the neighbouring bits in
                                    // the last byte that lie outside the window are preserved.
                                    if (usePadding) {
                                        org.bouncycastle.util.Pack.longToLittleEndian(bits, buffer, 0);
                                        byte[] target = matrix[i];
                                        int lastIndex = blockIndex + 8;
                                        int kept = (target[lastIndex] & 0xff) >>> tail << tail;
                                        int lastByte = buffer[7] & 0xff;
                                        int shiftBack = 8 - tail;
                                        target[lastIndex] = (byte) (kept | lastByte >>> shiftBack);
                                        target[blockIndex] = (byte) ((buffer[0] & 0xff) << tail | (target[blockIndex] & 0xff) << shiftBack >>> shiftBack);
                                        for (int k = 7; k >= 1; k--) {
                                            int high = (buffer[k] & 0xff) << tail;
                                            matrix[i][blockIndex + k] = (byte) ((buffer[k - 1] & 0xff) >>> shiftBack | high);
                                        }
                                    } else {
                                        org.bouncycastle.util.Pack.longToLittleEndian(bits, matrix[i], blockIndex);
                                    }
                                }
                            }
                        }
                        int other;
                        int nextRow = other = pivotRow + 1;
                        for (; other < pkRows; other++) {
                            // Before the pivot is tested, every later row that differs from the
                            // pivot row at the pivot bit is XORed into it. The pivot bit therefore
                            // ends up 1 if any row from here down has it set, and the work does
                            // not depend on the data.
                            byte mask = (byte) -((matrix[pivotRow][cursor] ^ matrix[other][cursor]) >> bitIndex & 1);
                            for (int k = 0; k < rowBytes; k++) {
                                matrix[pivotRow][k] ^= matrix[other][k] & mask;
                            }
                        }
                        // If the bit is still 0, the column has no pivot anywhere below.
                        // Elimination stops here and reconstructed is left as allocated.
                        if ((matrix[pivotRow][cursor] >> bitIndex & 1) == 0) {
                            break;
                        }
                        // Clears the pivot bit from every other row, above and below, by XOR-ing
                        // in the pivot row wherever that row has the bit set. Repeated for each
                        // row, this turns the left block into the identity.
                        for (int k = 0; k < pkRows; k++) {
                            if (k != pivotRow) {
                                byte mask = (byte) -(matrix[k][cursor] >> bitIndex & 1);
                                for (int m = 0; m < rowBytes; m++) {
                                    matrix[k][m] ^= matrix[pivotRow][m] & mask;
                                }
                            }
                        }
                        pivotRow = nextRow;
                    }
                    break;
                }
                if (sortKeys[sortedIndex - 1] >> 31 == sortKeys[sortedIndex] >> 31) {
                    break;
                }
                sortedIndex++;
            }
            CMCEPublicKey keyBlock = new CMCEPublicKey(reconstructed);
            // The private bytes are split by position: bytes 0–31, bytes 32–39, then 2·goppaDegree
            // bytes from 40, then everything up to the last 32 bytes, then the last 32. With
            // goppaDegree 64, the third field spans bytes 40–167.
            byte[] singleBytes = org.bouncycastle.util.Arrays.copyOfRange(sphincsPrivateKey.keyData, 0, 32);
            byte[] publicSeedBytes = org.bouncycastle.util.Arrays.copyOfRange(sphincsPrivateKey.keyData, 32, 40);
            byte[] secretKeyBytes = org.bouncycastle.util.Arrays.copyOfRange(sphincsPrivateKey.keyData, 40, ((SphincsOidKey) sphincsPrivateKey.params).goppaDegree * 2 + 40);
            byte[] keyData = sphincsPrivateKey.keyData;
            byte[] publicRootBytes = org.bouncycastle.util.Arrays.copyOfRange(keyData, ((SphincsOidKey) sphincsPrivateKey.params).goppaDegree * 2 + 40, keyData.length - 32);
            byte[] keyDataTail = sphincsPrivateKey.keyData;
            byte[] merkleTreeNodesBytes = org.bouncycastle.util.Arrays.copyOfRange(keyDataTail, keyDataTail.length - 32, keyDataTail.length);
            SphincsPrivateFields sphincsPrivateFields = new SphincsPrivateFields();
            sphincsPrivateFields.version = 0;
            sphincsPrivateFields.delta = org.bouncycastle.util.Arrays.clone(singleBytes);
            sphincsPrivateFields.columns = org.bouncycastle.util.Arrays.clone(publicSeedBytes);
            sphincsPrivateFields.goppaPoly = org.bouncycastle.util.Arrays.clone(secretKeyBytes);
            sphincsPrivateFields.alpha = org.bouncycastle.util.Arrays.clone(publicRootBytes);
            sphincsPrivateFields.secret = org.bouncycastle.util.Arrays.clone(merkleTreeNodesBytes);
            sphincsPrivateFields.publicKey = keyBlock;
            return new PrivateKeyInfo(algorithm, sphincsPrivateFields, attributes, null);
        }
        if (keyParams instanceof XmssBdsKey) {
            XmssBdsKey xmssBdsKey = (XmssBdsKey) keyParams;
            ASN1ObjectIdentifier xmssOid = PQCObjectIdentifiers.xmss;
            int height = xmssBdsKey.xmssParams.height;
            // The expected layout of encoded is a 4-byte index, then the secret seed, the secret
            // PRF key, the public seed and the root at digestSize bytes each, then the serialized
            // BDS state to the end. An index outside the tree for this height raises
            // IllegalArgumentException.
            AlgorithmIdentifier digest = OidTables.xmssDigestId(xmssBdsKey.treeDigest);
            XMSSKeyParams holder = new XMSSKeyParams(height, digest);
            AlgorithmIdentifier algorithm = new AlgorithmIdentifier(xmssOid, holder);
            byte[] encoded = xmssBdsKey.getEncoded();
            BdsParams bdsParams = xmssBdsKey.xmssParams;
            int digestSize = bdsParams.digestSize;
            int treeHeight = bdsParams.height;
            int index = (int) Pack.readInt(encoded, 4);
            if (!Pack.isIndexInRange(index, treeHeight)) {
                throw new IllegalArgumentException("index out of bounds");
            }
            byte[] secretKeySeed = Pack.copyBytes(encoded, 4, digestSize);
            int offset = 4 + digestSize;
            byte[] secretKeyPrf = Pack.copyBytes(encoded, offset, digestSize);
            offset += digestSize;
            byte[] publicSeed = Pack.copyBytes(encoded, offset, digestSize);
            offset += digestSize;
            byte[] root = Pack.copyBytes(encoded, offset, digestSize);
            offset += digestSize;
            byte[] packedBds = Pack.copyBytes(encoded, offset, encoded.length - offset);
            BdsState packedState;
            try {
                // The trailing bytes must deserialize to a BdsState. A missing class becomes an
                // IOException that names the BDS state, and the raw bytes are still stored
                // unchanged in the result.
                packedState = (BdsState) Pack.deserialize(packedBds, BdsState.class);
            } catch (ClassNotFoundException e) {
                throw new IOException("cannot parse BDS: " + e.getMessage());
            }
            int maxIndex = packedState.maxIndex;
            // When the state's maxIndex is the last leaf, 2^height - 1 (1023 for height 10), the
            // constructor without a limit is used. Any other limit is stored explicitly.
            XMSSPrivateKey result = maxIndex != (1 << treeHeight) - 1
                    ? new XMSSPrivateKey(index, secretKeySeed, secretKeyPrf, publicSeed, root, packedBds, maxIndex)
                    : new XMSSPrivateKey(index, secretKeySeed, secretKeyPrf, publicSeed, root, packedBds);
            return new PrivateKeyInfo(algorithm, result, attributes, null);
        }
        if (keyParams instanceof XmssMtBdsKey) {
            XmssMtBdsKey xmssMtBdsKey = (XmssMtBdsKey) keyParams;
            ASN1ObjectIdentifier xmssMtOid = PQCObjectIdentifiers.xmss_mt;
            XmssMtParams xmssMtParams = xmssMtBdsKey.mtParams;
            int height = xmssMtParams.height;
            int layers = xmssMtParams.layers;
            AlgorithmIdentifier digest = OidTables.xmssDigestId(xmssMtBdsKey.treeDigest);
            XMSSMTKeyParams holder = new XMSSMTKeyParams(height, layers, digest);
            AlgorithmIdentifier algorithm = new AlgorithmIdentifier(xmssMtOid, holder);
            byte[] encoded = xmssMtBdsKey.getEncoded();
            XmssMtParams params = xmssMtBdsKey.mtParams;
            int digestSize = params.xmssParams.digestSize;
            int totalHeight = params.height;
            // The multi-tree index takes ceil(totalHeight / 8) bytes: a total height of 20 gives 3
            // bytes and 40 gives 5. The four digest-sized fields and the BDS map follow, as in the
            // single-tree branch.
            int indexSize = (totalHeight + 7) / 8;
            long index = (int) Pack.readInt(encoded, indexSize);
            if (!Pack.isIndexInRange(index, totalHeight)) {
                throw new IllegalArgumentException("index out of bounds");
            }
            byte[] secretKeySeed = Pack.copyBytes(encoded, indexSize, digestSize);
            int offset = indexSize + digestSize;
            byte[] secretKeyPrf = Pack.copyBytes(encoded, offset, digestSize);
            offset += digestSize;
            byte[] publicSeed = Pack.copyBytes(encoded, offset, digestSize);
            offset += digestSize;
            byte[] root = Pack.copyBytes(encoded, offset, digestSize);
            offset += digestSize;
            byte[] packedBds = Pack.copyBytes(encoded, offset, encoded.length - offset);
            BdsStateMap packedState;
            try {
                packedState = (BdsStateMap) Pack.deserialize(packedBds, BdsStateMap.class);
            } catch (ClassNotFoundException e) {
                throw new IOException("cannot parse BDSStateMap: " + e.getMessage());
            }
            long maxIndex = packedState.maxIndex;
            // The shift is done in long arithmetic because the total height of all layers can
            // exceed the 31 bits an int shift could reach.
            XMSSMTPrivateKey xmssMtFields = maxIndex != (1L << totalHeight) - 1L
                    ? new XMSSMTPrivateKey(index, secretKeySeed, secretKeyPrf, publicSeed, root, packedBds, maxIndex)
                    : new XMSSMTPrivateKey(index, secretKeySeed, secretKeyPrf, publicSeed, root, packedBds);
            return new PrivateKeyInfo(algorithm, xmssMtFields, attributes, null);
        }
        if (keyParams instanceof PqcKey) {
            // Encodes McEliece CCA2 private fields: the code length and dimension as given, the
            // field polynomial as four little-endian bytes, then the polynomial coefficients and
            // the permutation. The digest identifier travels inside the fields, and the attributes
            // are dropped.
            PqcKey pqcKey = (PqcKey) keyParams;
            int codeLength = pqcKey.codeLength;
            int dimension = pqcKey.dimension;
            FieldGf2m field = pqcKey.field;
            PolyGf2m goppaPoly = pqcKey.goppaPoly;
            IndexPermutation permutation = pqcKey.permutation;
            AlgorithmIdentifier digest = OidTables.pqcDigestId(pqcKey.digest);
            PqcPrivateFields fields = new PqcPrivateFields();
            fields.codeLength = codeLength;
            fields.dimension = dimension;
            int polynomial = field.polynomial;
            fields.fieldBytes = new byte[]{(byte) polynomial, (byte) (polynomial >>> 8), (byte) (polynomial >>> 16), (byte) (polynomial >>> 24)};
            int degreeBits = 8;
            int bytesPerCoefficient = 1;
            // bytesPerCoefficient is ceil(degree / 8) with a minimum of 1, and degreeBits grows to
            // that count times 8. A degree of 13 gives 2 bytes per coefficient, each written low
            // byte first.
            for (; goppaPoly.field.degree > degreeBits; degreeBits += 8) {
                bytesPerCoefficient++;
            }
            byte[] coefficientBytes = new byte[goppaPoly.coefficients.length * bytesPerCoefficient];
            int outIndex = 0;
            for (int i = 0; i < goppaPoly.coefficients.length; i++) {
                int shift = 0;
                while (shift < degreeBits) {
                    coefficientBytes[outIndex] = (byte) (goppaPoly.coefficients[i] >>> shift);
                    shift += 8;
                    outIndex++;
                }
            }
            fields.goppaBytes = coefficientBytes;
            // The permutation is written as a 4-byte little-endian length, then each value in the
            // fewest bytes that can hold length - 1, low byte first. 300 entries need 2 bytes
            // each, 604 bytes in all, and a single entry still takes 1 byte.
            int[] values = permutation.values;
            int length = values.length;
            int maxValue = length - 1;
            int constant = PolyConstants.DEFAULT;
            int bytesPerValue;
            if (maxValue == 0) {
                bytesPerValue = 1;
            } else {
                if (maxValue < 0) {
                    // An empty permutation makes maxValue -1. The sign flip turns that into one
                    // byte per value, so the output is just the 4-byte length.
                    maxValue = -maxValue;
                }
                bytesPerValue = 0;
                for (; maxValue > 0; maxValue >>>= 8) {
                    bytesPerValue++;
                }
            }
            byte[] permutationBytes = new byte[length * bytesPerValue + 4];
            org.bouncycastle.util.Pack.intToLittleEndian(length, permutationBytes, 0);
            for (int i = 0; i < length; i++) {
                int current = values[i];
                int base = i * bytesPerValue + 4;
                for (int k = bytesPerValue - 1; k >= 0; k--) {
                    permutationBytes[base + k] = (byte) (current >>> k * 8);
                }
            }
            fields.permutationBytes = permutationBytes;
            fields.digest = digest;
            AlgorithmIdentifier algorithm = new AlgorithmIdentifier(PQCObjectIdentifiers.mcElieceCca2);
            return new PrivateKeyInfo(algorithm, fields, null, null);
        }
        if (keyParams instanceof ModernKey) {
            // Modern, Ts and Ps keys share one shape: a cloned copy of keyData in an octet string,
            // under the OID looked up in each type's own table by its parameter object.
            ModernKey modernKey = (ModernKey) keyParams;
            byte[] bytes = org.bouncycastle.util.Arrays.clone(modernKey.keyData);
            AlgorithmIdentifier entry = new AlgorithmIdentifier(OidTables.MODERN_OIDS.get(modernKey.params));
            return new PrivateKeyInfo(entry, new DEROctetString(bytes), attributes, null);
        }
        if (keyParams instanceof TsKey) {
            TsKey tsKey = (TsKey) keyParams;
            byte[] bytes = org.bouncycastle.util.Arrays.clone(tsKey.keyData);
            AlgorithmIdentifier entry = new AlgorithmIdentifier(OidTables.TS_OIDS.get(tsKey.params));
            return new PrivateKeyInfo(entry, new DEROctetString(bytes), attributes, null);
        }
        if (keyParams instanceof PsKey) {
            PsKey psKey = (PsKey) keyParams;
            byte[] bytes = org.bouncycastle.util.Arrays.clone(psKey.keyData);
            AlgorithmIdentifier entry = new AlgorithmIdentifier(OidTables.PS_OIDS.get(psKey.params));
            return new PrivateKeyInfo(entry, new DEROctetString(bytes), attributes, null);
        }
        if (keyParams instanceof KsKey) {
            // Builds version-0 fields carrying the f, g and F polynomial bytes plus the public key
            // bytes wrapped as a FalconPublicKey. Every array is cloned before it is stored.
            KsKey ksKey = (KsKey) keyParams;
            AlgorithmIdentifier entry = new AlgorithmIdentifier(OidTables.KS_OIDS.get(ksKey.params));
            byte[] publicBytes = org.bouncycastle.util.Arrays.clone(ksKey.publicKeyData);
            FalconPublicKey ksPublicKey = new FalconPublicKey(publicBytes);
            byte[] polyF = org.bouncycastle.util.Arrays.clone(ksKey.polyF);
            byte[] polyG = org.bouncycastle.util.Arrays.clone(ksKey.polyG);
            byte[] polyBigF = org.bouncycastle.util.Arrays.clone(ksKey.polyBigF);
            KsPrivateFields ksFields = new KsPrivateFields();
            ksFields.version = 0;
            ksFields.polyF = polyF;
            ksFields.polyG = polyG;
            ksFields.polyBigF = polyBigF;
            ksFields.publicKey = ksPublicKey;
            return new PrivateKeyInfo(entry, ksFields, attributes, null);
        }
        if (keyParams instanceof JsKey) {
            JsKey jsKey = (JsKey) keyParams;
            AlgorithmIdentifier entry = new AlgorithmIdentifier(OidTables.JS_OIDS.get(jsKey.params));
            // The five arrays are concatenated in the fixed order secret, publicVector, rho,
            // publicKeyHash, nonce. No length fields are written, so a reader has to split the
            // bytes using the parameter set's lengths.
            byte[] bytes = org.bouncycastle.util.Arrays.concatenate(new byte[][]{jsKey.secret, jsKey.publicVector, jsKey.rho, jsKey.publicKeyHash, jsKey.nonce});
            return new PrivateKeyInfo(entry, new DEROctetString(bytes), attributes, null);
        }
        if (keyParams instanceof QsKey) {
            QsKey qsKey = (QsKey) keyParams;
            // The body is four octet strings in the order enca, publicKey, rho, hash, each from a
            // cloned array. bodyLength is then set to -1 on the sequence before it is wrapped.
            ASN1EncodableVector derVector = new ASN1EncodableVector();
            derVector.add(new DEROctetString(org.bouncycastle.util.Arrays.clone(qsKey.enca)));
            derVector.add(new DEROctetString(org.bouncycastle.util.Arrays.clone(qsKey.publicKey)));
            derVector.add(new DEROctetString(org.bouncycastle.util.Arrays.clone(qsKey.rho)));
            derVector.add(new DEROctetString(org.bouncycastle.util.Arrays.clone(qsKey.hash)));
            AlgorithmIdentifier entry = new AlgorithmIdentifier(OidTables.QS_OIDS.get(qsKey.params));
            DerConstructed sequence = new DerConstructed(derVector, false);
            sequence.bodyLength = -1;
            return new PrivateKeyInfo(entry, sequence, attributes, null);
        }
        if (keyParams instanceof QsKeyV2) {
            QsKeyV2 qsKeyV2 = (QsKeyV2) keyParams;
            ASN1EncodableVector derVector2 = new ASN1EncodableVector();
            // The body is five octet strings: f, gInverse, publicKey, rho, hash. This variant uses
            // the three-argument PrivateKeyInfo constructor with no separate public key bytes.
            DEROctetString derOctets = new DEROctetString(org.bouncycastle.util.Arrays.clone(qsKeyV2.polyF));
            derVector2.add(derOctets);
            derVector2.add(new DEROctetString(org.bouncycastle.util.Arrays.clone(qsKeyV2.gInverse)));
            derVector2.add(new DEROctetString(org.bouncycastle.util.Arrays.clone(qsKeyV2.publicKey)));
            derVector2.add(new DEROctetString(org.bouncycastle.util.Arrays.clone(qsKeyV2.rho)));
            derVector2.add(new DEROctetString(org.bouncycastle.util.Arrays.clone(qsKeyV2.hash)));
            AlgorithmIdentifier entry = new AlgorithmIdentifier(OidTables.QS_V2_OIDS.get(qsKeyV2.params));
            return new PrivateKeyInfo(entry, new DerConstructed(derVector2, 0), attributes);
        }
        if (keyParams instanceof IsKey) {
            IsKey isKey = (IsKey) keyParams;
            AlgorithmIdentifier entry = new AlgorithmIdentifier(OidTables.IS_OIDS.get(isKey.params));
            IsPublicKey isPublicKey = new IsPublicKey((IsParams) isKey.params, isKey.rho, isKey.t1);
            // The private octets are rho, key, tr, s1, s2 and t0 concatenated. The public bytes,
            // rho followed by t1, are taken from an IsPublicKey built from the same rho and t1.
            byte[] bytes = org.bouncycastle.util.Arrays.concatenate(new byte[][]{isKey.rho, isKey.key, isKey.tr, isKey.s1, isKey.s2, isKey.t0});
            DEROctetString octets = new DEROctetString(bytes);
            byte[] publicBytes = org.bouncycastle.util.Arrays.concatenate(isPublicKey.rho, isPublicKey.t1);
            return new PrivateKeyInfo(entry, octets, attributes, publicBytes);
        }
        if (keyParams instanceof GsKey) {
            GsKey gsKey = (GsKey) keyParams;
            AlgorithmIdentifier entry = new AlgorithmIdentifier(OidTables.GS_OIDS.get(gsKey.getParams()));
            // Gs, Ms and Ss keys supply their own encoding through getEncoded, and that array is
            // wrapped directly without a clone.
            return new PrivateKeyInfo(entry, new DEROctetString(gsKey.getEncoded()), attributes);
        }
        if (keyParams instanceof MsKey) {
            MsKey msKey = (MsKey) keyParams;
            AlgorithmIdentifier entry = new AlgorithmIdentifier(OidTables.MS_OIDS.get(msKey.getParams()));
            return new PrivateKeyInfo(entry, new DEROctetString(msKey.getEncoded()), attributes);
        }
        // Reached only when no earlier type matched. Anything other than SsKey fails here with an
        // IOException.
        if (!(keyParams instanceof SsKey)) {
            throw new IOException("key parameters not recognized");
        }
        SsKey ssKey = (SsKey) keyParams;
        AlgorithmIdentifier entry = new AlgorithmIdentifier(OidTables.SS_OIDS.get(ssKey.getParams()));
        return new PrivateKeyInfo(entry, new DEROctetString(ssKey.getEncoded()), attributes);
    }

    /**
     * Copies plot settings into the command-side PlotSettings2 structure. The output device and
     * the shared-support-files flag are carried over unchanged.
     */
    public static PlotSettings2 toPlotSettingsInfo(PlotSettings settings) {
        PlotType2 plotKind;
        if (settings.getPlotType() != null) {
            int value = settings.getPlotType().getValue();
            plotKind = (PlotType2) PlotType2.byValue.get(value);
            // A numeric value that is missing from PlotType2.byValue throws IllegalStateException,
            // while an absent plot type defaults to ALL_LAYOUTS.
            if (plotKind == null) {
                throw new IllegalStateException("Invalid PlotType type");
            }
        } else {
            plotKind = PlotType2.ALL_LAYOUTS;
        }
        String outputDevice = settings.getOutputDevice();
        Iterable<PlotLayout> layouts = (Iterable) settings.getLayouts();
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(layouts, 10));
        // Each layout is copied field by field into PlotLayout2 in a fixed argument order, and the
        // input order of layouts is kept.
        for (PlotLayout layout : layouts) {
            list.add(new PlotLayout2(layout.getName(), layout.getPlotStyleTable(), layout.isCustomPlotStyleTable(),
                    layout.isMissingPlotStyleTable(), layout.getPlotArea(), layout.getScale(), layout.getPaperSize(),
                    layout.getOrientation()));
        }
        boolean useSharedSupportFiles = settings.getUseSharedSupportFiles();
        return new PlotSettings2(plotKind, outputDevice, list, useSharedSupportFiles);
    }

    /**
     * Captures the negotiated TLS parameters of an SSLSession as an OkHttp Handshake. A missing
     * cipher suite or protocol throws IllegalStateException. The NULL cipher suites and the
     * protocol NONE mean no usable handshake took place and raise IOException.
     */
    public static Handshake handshakeOf(SSLSession session) throws IOException {
        List emptyList = FontConstants.INSTANCE;
        String cipherSuite = session.getCipherSuite();
        if (cipherSuite == null) {
            throw new IllegalStateException("cipherSuite == null");
        }
        if (cipherSuite.equals("TLS_NULL_WITH_NULL_NULL") || cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")) {
            throw new IOException("cipherSuite == ".concat(cipherSuite));
        }
        CipherSuite suite = CipherSuite.Companion.forJavaName(cipherSuite);
        String protocol = session.getProtocol();
        if (protocol == null) {
            throw new IllegalStateException("tlsVersion == null");
        }
        if ("NONE".equals(protocol)) {
            throw new IOException("tlsVersion == NONE");
        }
        TlsVersion tlsVersion = TlsVersion.Companion.forJavaName(protocol);
        List peerList;
        // An unverified peer yields an empty peer list instead of an error. Both certificate
        // arrays are copied before being wrapped in immutable lists, and a null array also becomes
        // the empty list.
        try {
            Certificate[] peerCertificates = session.getPeerCertificates();
            if (peerCertificates != null) {
                peerList = Util.immutableListOf(Arrays.copyOf(peerCertificates, peerCertificates.length));
            } else {
                peerList = emptyList;
            }
        } catch (SSLPeerUnverifiedException e) {
            peerList = emptyList;
        }
        Certificate[] localCertificates = session.getLocalCertificates();
        List localList = localCertificates != null
                ? Util.immutableListOf(Arrays.copyOf(localCertificates, localCertificates.length)) : emptyList;
        return new Handshake(tlsVersion, suite, localList, new CertificateListSupplier(peerList, 1));
    }

    public static final String buildAuthority(Url url) {
        StringBuilder builder = new StringBuilder();
        StringBuilder credentials = new StringBuilder();
        String user = url.user;
        String password = url.password;
        if (user != null) {
            credentials.append(user);
            if (password != null) {
                credentials.append(':');
                credentials.append(password);
            }
            credentials.append("@");
        }
        builder.append(credentials.toString());
        builder.append(url.host);
        int port = url.port;
        if (port != 0 && port != url.protocol.defaultPort) {
            builder.append(":");
            builder.append(String.valueOf(url.port));
        }
        return builder.toString();
    }

    /**
     * Derived entirely from toBigInteger, so a subclass only has to supply that conversion.
     */
    public int bitLength2() {
        return toBigInteger().bitLength();
    }

    public abstract NumberField inverse();

    public abstract boolean compareAndSetListeners(f4_2 future, l2_2 expect, l2_2 update);

    public abstract boolean compareAndSetWaiters(f4_2 future, e4_2 expect, e4_2 update);

    public abstract boolean compareAndSetValue(f4_2 future, Object expect, Object update);

    public abstract void setThread(e4_2 node, Thread newValue);

    public abstract void setNext(e4_2 node, e4_2 newValue);

    public abstract BigInteger toBigInteger();

    @Override
    public String toString() {
        // With radix 21, the value prints as lowercase hexadecimal, so 255 gives ff. Any other
        // radix uses Object.toString.
        switch (radix) {
            case 21:
                return toBigInteger().toString(16);
            default:
                return super.toString();
        }
    }

    public abstract NumberField add(NumberField other);

    public abstract NumberField multiply(NumberField other);

    public abstract short multiplyShort(short a, short b);

    public abstract short squareShort(short a);

    public abstract NumberField negate();

    public abstract NumberField subtract(NumberField other);

    /**
     * Tests whether the value's bit length is 1, which holds for the value 1. The result depends
     * only on toBigInteger.
     */
    public boolean isOne() {
        return this.bitLength2() == 1;
    }

    /**
     * True only when toBigInteger returns a value whose sign is zero.
     */
    public boolean isZero() {
        return this.toBigInteger().signum() == 0;
    }

    /**
     * Reads the result Intent left in AuthActivity.result. The access token, secret and uid must
     * all be present and non-empty, or null is returned. A missing or negative EXPIRES_AT becomes
     * a null expiry, and the consumer key and refresh token may be null.
     */
    public static DbxCredential parseAuthResult() {
        Intent intent = AuthActivity.result;
        if (intent != null) {
            String accessToken = intent.getStringExtra("ACCESS_TOKEN");
            String accessSecret = intent.getStringExtra("ACCESS_SECRET");
            String uid = intent.getStringExtra("UID");
            if (accessToken != null && !"".equals(accessToken) && accessSecret != null && !"".equals(accessSecret) && uid != null && !"".equals(uid)) {
                String consumerKey = intent.getStringExtra("CONSUMER_KEY");
                String refreshToken = intent.getStringExtra("REFRESH_TOKEN");
                long expiresAt = intent.getLongExtra("EXPIRES_AT", -1L);
                Long expires = expiresAt >= 0 ? Long.valueOf(expiresAt) : null;
                return new DbxCredential(accessSecret, expires, refreshToken, consumerKey, null);
            }
        }
        return null;
    }

    /**
     * Requires an already completed future and otherwise throws IllegalStateException. get is
     * retried after each interrupt, and the interrupt flag is restored in finally so the caller
     * still sees it. The value is discarded, and a failed future surfaces as ExecutionException.
     */
    public static void getUninterruptibly(ListenableFuture future) throws ExecutionException {
        boolean interrupted = false;
        try {
            if (!future.isDone()) {
                throw new IllegalStateException(h0_2.H("Future was expected to be done: %s", future));
            }
            while (true) {
                try {
                    future.get();
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Turns path segments back into a string. No segments gives an empty string, and a single
     * empty segment gives "/". A single segment is returned as it is, and longer lists are joined
     * with '/', so the segments "" and a give /a.
     */
    public static final String joinPathSegments(Url url) {
        List segments = url.pathSegments;
        if (segments.isEmpty()) {
            return "";
        }
        if (segments.size() == 1) {
            if (((CharSequence) CollectionJoiner.first(segments)).length() == 0) {
                return "/";
            }
            return (String) CollectionJoiner.first(segments);
        }
        return CollectionJoiner.joinToString((Iterable) segments, "/", null, null, null, 62);
    }

    /**
     * Expands subscriptions into product codes. A monthly plan adds code_monthly and a yearly plan
     * adds code_yearly. One that is both adds both entries, and one that is neither adds the bare
     * code, so a list with one both-flagged subscription yields two entries.
     */
    public static final List toPlcCodes(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        String monthlySuffix = "_monthly";
        String yearlySuffix = "_yearly";
        List result = new ArrayList();
        for (Subscription subscription : (List<Subscription>) list) {
            String plcCode = subscription.getPlcCode();
            if (subscription.isMonthly()) {
                result.add(plcCode + monthlySuffix);
            }
            if (subscription.isYearly()) {
                result.add(plcCode + yearlySuffix);
            }
            if (!subscription.isMonthly() && !subscription.isYearly()) {
                result.add(plcCode);
            }
        }
        return CollectionJoiner.toList(result);
    }

    /**
     * Returns the bit position of a single-bit value from 1 to 256, so 0b1000 gives 3. Zero,
     * values with several bits set and anything above 256 throw IllegalArgumentException.
     */
    public static int bitIndexOfPowerOfTwo(int powerOfTwo) {
        switch (powerOfTwo) {
            case 0b1:
                return 0;
            case 0b10:
                return 1;
            case 0b100:
                return 2;
            case 0b1000:
                return 3;
            case 0b10000:
                return 4;
            case 0b100000:
                return 5;
            case 0b1000000:
                return 6;
            case 0b10000000:
                return 7;
            case 0b100000000:
                return 8;
        }
        throw new IllegalArgumentException(IntConcat.concat(powerOfTwo, "type needs to be >= FIRST and <= LAST, type="));
    }

    public static final int extractBits(int value, int bitIndex) {
        // Returns the five bits starting at bitIndex. For value 928 and bitIndex 5, the shift
        // gives 29 and the mask keeps 29.
        return (value >> bitIndex) & 31;
    }

    /**
     * Caches the instant-app answer per application context under the class lock. A different
     * context, or an empty cache, triggers a fresh PackageManager query.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (appContext != null && cachedInstantApp != null && appContext == applicationContext) {
            return cachedInstantApp;
        }
        // The cache is cleared before the query, so if isInstantApp throws, no stale answer
        // remains. appContext is replaced only after the query succeeds.
        cachedInstantApp = null;
        cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
        appContext = applicationContext;
        return cachedInstantApp.booleanValue();
    }

    /**
     * Looks up a Cipher for the given transformation. A missing algorithm or padding is rethrown
     * as a JoseException that keeps the original exception as its cause.
     */
    public static Cipher getCipher(String aes) throws JoseException {
        try {
            String provider = null;
            if (provider != null) {
                return Cipher.getInstance(aes, provider);
            } else {
                return Cipher.getInstance(aes);
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new JoseException(e.toString(), e);
        } catch (NoSuchProviderException e) {
            throw new JoseException(StringConcat.concat("Unable to get a Cipher implementation of ", aes, " using provider null"), e);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable propagates unchanged.
        // The RuntimeException return type exists only so callers can write throw sneakyThrow(th)
        // and satisfy the checked-exception and return rules.
        throw (T) thrown;
    }
}
