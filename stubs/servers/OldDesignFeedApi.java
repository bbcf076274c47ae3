// Stand-in for the design feed of the maker's older web services (the REST client of the SDK's
// DesignFeedService): part of ServicesServer. Each drawing (by its id) has a feed of posts kept in
// memory: signed-in users post to it (with pictures as a multipart request, kept and served back),
// reply to posts and set a post's status; the feed lists each post followed by its replies.
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class OldDesignFeedApi {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");

    /** An answer: the HTTP status, its content type and body. */
    static final class Answer {
        final int status;
        final String type;
        final byte[] body;

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Answer json(JsonElement json) {
            return new Answer(200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final class Feed {
        final List<JsonObject> posts = new ArrayList<>();
        final Map<String, byte[]> pictures = new LinkedHashMap<>();
        int nextNumber = 1;
    }

    private final Map<String, Feed> feeds = new ConcurrentHashMap<>();

    /**
     * Answers one request (null when the action is not the feed's): action is the path after
     * /api/v1/, user the signed-in caller's account name (null when not signed in), actorName the
     * name shown with their posts, base the server's address.
     */
    Answer handle(String user, String actorName, String base, String method, String action, String contentType, byte[] body) {
        String[] parts = action.split("/");
        if (parts.length < 3 || !parts[0].equals("drawings")) {
            return null;
        }
        Feed feed = feeds.computeIfAbsent(parts[1], id -> new Feed());
        synchronized (feed) {
            if (parts[2].equals("pictures") && parts.length == 4 && "GET".equals(method)) {
                byte[] picture = feed.pictures.get(parts[3]);
                return picture == null ? new Answer(404, "text/plain", "no such picture".getBytes(StandardCharsets.UTF_8))
                        : new Answer(200, "image/jpeg", picture);
            }
            if (!parts[2].equals("posts")) {
                return null;
            }
            if (user == null) {
                return Answer.json(error(401, "not signed in"));
            }
            if (parts.length == 3 && "GET".equals(method)) {
                JsonArray list = new JsonArray();
                for (JsonObject post : feed.posts) {
                    if (!post.has("inReplyTo")) {
                        list.add(post);
                        String id = post.get("id").getAsString();
                        for (JsonObject reply : feed.posts) {
                            if (reply.has("inReplyTo") && reply.get("inReplyTo").getAsString().equals(id)) {
                                list.add(reply);
                            }
                        }
                    }
                }
                return Answer.json(list);
            }
            if (parts.length == 3 && "POST".equals(method)) {
                boolean multipart = contentType != null && contentType.startsWith("multipart/");
                Map<String, byte[]> form = multipart ? parts(contentType, body) : null;
                JsonObject request = parse(multipart ? form.get("post") : body);
                if (request == null) {
                    return Answer.json(error(400, "no post"));
                }
                String inReplyTo = string(request, "inReplyTo");
                if (inReplyTo != null && find(feed, inReplyTo) == null) {
                    return Answer.json(error(404, "no such post"));
                }
                JsonObject post = new JsonObject();
                post.addProperty("id", UUID.randomUUID().toString());
                post.addProperty("postNumber", feed.nextNumber++);
                post.addProperty("body", string(request, "body"));
                long now = System.currentTimeMillis();
                post.addProperty("published", now);
                post.addProperty("updated", now);
                String layout = string(request, "layoutName");
                post.addProperty("layoutName", layout == null ? "Model" : layout);
                post.addProperty("status", "open");
                if (inReplyTo != null) {
                    post.addProperty("inReplyTo", inReplyTo);
                }
                JsonObject actor = new JsonObject();
                actor.addProperty("name", actorName);
                post.add("actor", actor);
                post.add("tagsList", array(request, "tagsList"));
                post.add("polygons", array(request, "polygons"));
                JsonArray attachments = new JsonArray();
                if (multipart) {
                    for (Map.Entry<String, byte[]> part : form.entrySet()) {
                        if (part.getKey().startsWith("uploadedfile")) {
                            String key = UUID.randomUUID().toString();
                            byte[] picture;
                            try {
                                picture = Base64.getMimeDecoder().decode(part.getValue());
                            } catch (IllegalArgumentException e) {
                                return Answer.json(error(400, "a picture is not Base64"));
                            }
                            feed.pictures.put(key, picture);
                            JsonObject attachment = new JsonObject();
                            attachment.addProperty("imageUrl", base + "/api/v1/drawings/" + parts[1] + "/pictures/" + key);
                            attachments.add(attachment);
                        }
                    }
                }
                post.add("attachments", attachments);
                feed.posts.add(post);
                if (multipart) {
                    return new Answer(204, "application/json", new byte[0]);
                }
                JsonObject answer = post.deepCopy();
                answer.addProperty("code", 0);
                return Answer.json(answer);
            }
            if (parts.length == 4 && "PUT".equals(method)) {
                JsonObject post = find(feed, parts[3]);
                JsonObject request = parse(body);
                String status = request == null ? null : string(request, "status");
                if (post == null) {
                    return Answer.json(error(404, "no such post"));
                }
                if (!"open".equals(status) && !"resolved".equals(status)) {
                    return Answer.json(error(400, "the status is open or resolved"));
                }
                post.addProperty("status", status);
                post.addProperty("updated", System.currentTimeMillis());
                JsonObject answer = new JsonObject();
                answer.addProperty("code", 0);
                answer.add("id", post.get("id"));
                answer.add("postNumber", post.get("postNumber"));
                answer.add("updated", post.get("updated"));
                return Answer.json(answer);
            }
            return new Answer(405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject find(Feed feed, String id) {
        for (JsonObject post : feed.posts) {
            if (post.get("id").getAsString().equals(id)) {
                return post;
            }
        }
        return null;
    }

    /** The parts of a multipart body by name. */
    private static Map<String, byte[]> parts(String contentType, byte[] body) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        Matcher boundary = BOUNDARY.matcher(contentType);
        if (!boundary.find()) {
            return parts;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary.group(1)))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) {
                continue;
            }
            Matcher name = PART_NAME.matcher(part.substring(0, headersEnd));
            if (!name.find()) {
                continue;
            }
            String content = part.substring(headersEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static JsonObject parse(byte[] body) {
        try {
            JsonElement json = body == null || body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static JsonArray array(JsonObject json, String key) {
        return json.has(key) && json.get(key).isJsonArray() ? json.getAsJsonArray(key) : new JsonArray();
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    private static JsonObject error(int code, String description) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("description", description);
        return json;
    }
}
