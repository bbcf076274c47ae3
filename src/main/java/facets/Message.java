/*
 * Builds an event message carrying fixed version strings, a device timestamp, a random event id,
 * the signed-in user's id from AuthSession and a registry of facets keyed by their getValue()
 * strings. The no-argument constructor fills every field with defaults and registers a user-info
 * facet. The masked constructor, called by MessageSerializer.deserialize, keeps each decoded field
 * whose bit is set and falls back to the same defaults otherwise. toMap encodes the message
 * through its serializer, then layers facet data and two lists on top to give one flat map.
 */
package facets;

import bo.c0_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import app.auth3.AuthSession;
import app.deviceinfo.UserInfoSource;
import jsonutil.JsonToMapKt;
import app.userinfo.UserInfo;
import kotlinx.serialization.json.JsonElementKt;

@up.g_2
public final class Message {
    public static final MessageSerializerCompanion Companion = new MessageSerializerCompanion();
    public final String version;
    public final String sdkVersion;
    public final String deviceTime;
    public String scope;
    public String type;
    public final String eventId;
    public String parentId;
    public String sessionId;
    public final String providerName;
    public final String userId;
    public final UserInfoSource userInfoSource;
    public final HashMap facets;
    public ArrayList userConsentMetric;
    /**
     * Both constructors set this to the message itself unless a decoded user_info value was
     * supplied; the serializer omits it when it equals the message.
     */
    public final Message userInfo;

    public Message() {
        String str;
        this.version = "3.0.0";
        this.sdkVersion = "android_service 3.15.0";
        Date date = new Date();
        // Millisecond timestamp with a numeric zone offset, formatted with ASCII digits.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        String format = simpleDateFormat.format(date);
        this.deviceTime = format;
        this.scope = "";
        this.type = "";
        String uuid = UUID.randomUUID().toString();
        this.eventId = uuid;
        this.parentId = "";
        this.sessionId = "";
        this.providerName = "";
        String clientId = AuthSession.clientId;
        // A non-empty token marks a signed-in session; otherwise the user id stays empty.
        if (AuthSession.token.length() > 0) {
            str = AuthSession.userId;
            AuthSession.token.length();
        } else {
            str = "";
        }
        this.userId = str;
        this.userInfoSource = new UserInfoSource();
        this.facets = new HashMap();
        this.userConsentMetric = new ArrayList();
        // Must run after userInfoSource and facets are created, since it fills the one and
        // registers it in the other.
        updateUserInfo();
        this.userInfo = this;
    }

    public final void addFacet(Facet facet) {
        // Facets sharing a getValue() key replace each other, so base Facet instances, whose key
        // is empty, leave at most one entry under "".
        this.facets.put(facet.getValue(), facet);
    }

    // Replaces the user info entry with the signed-in user, or an empty one when signed out
    public final void updateUserInfo() {
        String currentUserId = AuthSession.userId;
        UserInfo info;
        if (AuthSession.token.length() > 0) {
            info = new UserInfo(currentUserId, "O2", true);
        } else {
            info = new UserInfo("", "", false);
        }
        ArrayList list = (ArrayList) this.userInfoSource.entries;
        // Clearing first keeps exactly one entry however often this runs, including the calls made
        // from MessageSerializer.serialize.
        list.clear();
        list.add(info);
        addFacet(this.userInfoSource);
    }

    // Flattens the serialized message together with the data of every facet into one map
    public final LinkedHashMap toMap() {
        zp.b_2 json = zp.b_2.d;
        // Encoding through the Message serializer may itself call updateUserInfo, so the user-info
        // facet reflects the current AuthSession before the facets are read below.
        kotlinx.serialization.json.JsonObject jsonObject = JsonElementKt.getJsonObject(json.encodeToJsonElement(Companion.serializer(), this));
        Map content = jsonObject;
        Map map = new LinkedHashMap<>(c0_2.D(content.size()));
        for (Map.Entry entry : (Set<Map.Entry>) content.entrySet()) {
            map.put(entry.getKey(), (kotlinx.serialization.json.JsonElement) entry.getValue());
        }
        LinkedHashMap result = c0_2.M(JsonToMapKt.jsonToMap(map));
        result.put("user_consent_metric", this.userConsentMetric);
        ArrayList arrayList = new ArrayList();
        HashMap hashMap = this.facets;
        // HashMap key order is unspecified, so the order of names in the facets list is not fixed.
        for (String key : (Set<String>) hashMap.keySet()) {
            arrayList.add(key);
            Facet facet = (Facet) hashMap.get(key);
            // putAll runs after the serialized fields and user_consent_metric are in place, so a
            // facet returning one of those keys overwrites it.
            result.putAll(facet.collectData((Facet) hashMap.get(key)));
        }
        // Put last, so this list replaces any "facets" key a facet returned.
        result.put("facets", arrayList);
        return result;
    }

    /**
     * Bit i of seen stands for descriptor element i; for example seen = 512 | 1024 = 1536 keeps
     * the decoded userId and userInfo and defaults everything else, with a fresh timestamp and
     * event id.
     */
    public Message(int seen, String version, String sdkVersion, String deviceTime, String scope, String type, String eventId, String parentId, String sessionId, String providerName, String userId, Message userInfo) {
        String str;
        if ((seen & 1) == 0) {
            this.version = "3.0.0";
        } else {
            this.version = version;
        }
        if ((seen & 2) == 0) {
            this.sdkVersion = "android_service 3.15.0";
        } else {
            this.sdkVersion = sdkVersion;
        }
        if ((seen & 4) == 0) {
            Date date = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
            String format = simpleDateFormat.format(date);
            this.deviceTime = format;
        } else {
            this.deviceTime = deviceTime;
        }
        if ((seen & 8) == 0) {
            this.scope = "";
        } else {
            this.scope = scope;
        }
        if ((seen & 16) == 0) {
            this.type = "";
        } else {
            this.type = type;
        }
        if ((seen & 32) == 0) {
            String uuid = UUID.randomUUID().toString();
            this.eventId = uuid;
        } else {
            this.eventId = eventId;
        }
        if ((seen & 64) == 0) {
            this.parentId = "";
        } else {
            this.parentId = parentId;
        }
        if ((seen & 128) == 0) {
            this.sessionId = "";
        } else {
            this.sessionId = sessionId;
        }
        if ((seen & 256) == 0) {
            this.providerName = "";
        } else {
            this.providerName = providerName;
        }
        if ((seen & 512) == 0) {
            String clientId = AuthSession.clientId;
            if (AuthSession.token.length() > 0) {
                str = AuthSession.userId;
                AuthSession.token.length();
            } else {
                str = "";
            }
            this.userId = str;
        } else {
            this.userId = userId;
        }
        // These three are never decoded and always start empty, so a deserialized message holds
        // only the facet updateUserInfo adds, and none when bit 1024 is set.
        this.userInfoSource = new UserInfoSource();
        this.facets = new HashMap();
        this.userConsentMetric = new ArrayList();
        if ((seen & 1024) == 0) {
            updateUserInfo();
            this.userInfo = this;
            return;
        }
        this.userInfo = userInfo;
    }
}
