/*
 * Reads one path from JSON, which may be wrapped in an array, into ShapeData: a closed flag plus
 * three point lists, each parsed and scaled by PointFListParser. The i and o points are stored
 * relative to their vertex, so each one is added to its vertex to get an absolute control point.
 * Consecutive vertices become segments, each with two control points and an end point, starting
 * from the first vertex, and a closed path gets one more segment back to that vertex.
 */
package app.shape;

import android.graphics.PointF;

import app.json.JsonOptions;
import app.model.ShapeData;
import app.reader.JsonReader;
import app.render.MiscUtils;
import app.shapes.PathSegment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parses {@link ShapeData} from json.
 */
public final class ShapePathParser implements ValueParser {

    public static final ShapePathParser INSTANCE = new ShapePathParser();

    /**
     * Keys c, v, i and o match indices 0 to 3 in the switch below.
     */
    public static final JsonOptions propertyNames = JsonOptions.of("c", "v", "i", "o");

    @Override
    public final Object parse(JsonReader reader, float scale) {

        // The object may be wrapped in an array.
        if (reader.peek() == 1) {
            reader.beginArray();
        }
        reader.beginObject();

        boolean closed = false;
        List<PointF> inTangents = null;
        List<PointF> vertexPoints = null;
        List<PointF> tangents = null;

        while (reader.hasNext()) {
            int index = reader.selectName(propertyNames);
            switch (index) {
                case 0:
                    closed = reader.nextBoolean();
                    break;

                case 1:
                    vertexPoints = PointFListParser.parse(reader, scale);
                    break;

                case 2:
                    inTangents = PointFListParser.parse(reader, scale);
                    break;

                case 3:
                    tangents = PointFListParser.parse(reader, scale);
                    break;

                default:
                    // An unknown key is skipped along with its value so the loop keeps reading.
                    reader.skipName();
                    reader.skipValue();
            }
        }

        reader.endObject();
        // Closes the array only when peek reports 2 after the object, mirroring the optional
        // opening.
        if (reader.peek() == 2) {
            reader.endArray();
        }

        // All three lists are required even for an open path; a missing one throws.
        if (vertexPoints == null || inTangents == null || tangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        if (vertexPoints.isEmpty()) {
            // An empty vertex list gives a path at the origin with no segments, marked open
            // whatever the closed flag said.
            return new ShapeData(new PointF(), false, Collections.EMPTY_LIST);
        }

        int length = vertexPoints.size();
        PointF initialPoint = vertexPoints.get(0);
        ArrayList<PathSegment> segments = new ArrayList<>(length);
        // Segment i runs from vertex i-1 to vertex i, using the previous vertex's o point and this
        // vertex's i point; an i or o list shorter than the vertex list throws on get. Example:
        // vertex (10,0) with i point (-2,0) gives control point (8,0).
        for (int i = 1; i < length; i++) {
            PointF vertexPoint = vertexPoints.get(i);

            PointF previousVertexPoint = vertexPoints.get(i - 1);

            PointF cp0 = tangents.get(i - 1);
            PointF cp1 = inTangents.get(i);

            PointF shapeCp0 = MiscUtils.addPoints(previousVertexPoint, cp0);
            PointF shapeCp1 = MiscUtils.addPoints(vertexPoint, cp1);

            segments.add(new PathSegment(shapeCp0, shapeCp1, vertexPoint));
        }

        // Closing adds a segment from the last vertex back to vertex 0, so a closed path with n
        // vertices has n segments and an open one has n-1.
        if (closed) {
            PointF vertexPoint = vertexPoints.get(0);

            PointF previousVertexPoint = vertexPoints.get(length - 1);

            PointF cp0 = tangents.get(length - 1);
            PointF cp1 = inTangents.get(0);

            PointF shapeCp0 = MiscUtils.addPoints(previousVertexPoint, cp0);
            PointF shapeCp1 = MiscUtils.addPoints(vertexPoint, cp1);

            segments.add(new PathSegment(shapeCp0, shapeCp1, vertexPoint));
        }

        return new ShapeData(initialPoint, closed, segments);
    }
}
