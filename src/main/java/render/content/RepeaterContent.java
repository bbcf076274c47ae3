/*
 * Repeats a group of earlier contents a keyframed number of times, placing each copy with the
 * transform's repeater matrix. initializeContents must run first: it moves the contents that come
 * before this repeater into contentGroup, which setContents, getBounds, draw and getPath all use.
 * The copies and offset animations and all transform animations are registered on the layer and
 * report to onValueChanged, which invalidates the drawable.
 */
package render.content;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import app.animation.PathValueSource;
import app.animation.ShapeContentFactory;
import app.render.MiscUtils;
import app.shapes.KeyPath;
import app.shared.TaggedAdapter;

import render.drawable.AnimationDrawable;
import render.drawable.AnimationProperties;

import render.keyframe.AnimationListener;
import render.keyframe.BaseKeyframeAnimation;
import render.keyframe.FloatKeyframeAnimation;
import render.keyframe.TransformKeyframeAnimation;

import render.layer.BaseLayer;

import render.model.RepeaterModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class RepeaterContent
    implements ContentModifier,
        PathContent,
        RenderableContent,
        AnimationListener,
        KeyPathElementContent {
    public final AnimationDrawable drawable;
    public final BaseLayer layer;
    public final String name;
    public final boolean hidden;
    public final FloatKeyframeAnimation copies;
    public final FloatKeyframeAnimation offset;
    public final TransformKeyframeAnimation transform;
    /**
     * Null until initializeContents runs.
     */
    public ContentGroup contentGroup;
    /**
     * tempMatrix and tempPath are reused on every call instead of being allocated per draw.
     */
    public final Matrix tempMatrix = new Matrix();
    public final Path tempPath = new Path();

    public RepeaterContent(AnimationDrawable animationDrawable, BaseLayer baseLayer, RepeaterModel repeaterModel) {
        this.drawable = animationDrawable;
        this.layer = baseLayer;
        this.name = repeaterModel.name;
        this.hidden = repeaterModel.hidden;
        BaseKeyframeAnimation baseKeyframeAnimationH = repeaterModel.copies.createAnimation();
        this.copies = (FloatKeyframeAnimation) baseKeyframeAnimationH;
        baseLayer.addAnimation(baseKeyframeAnimationH);
        baseKeyframeAnimationH.addUpdateListener(this);
        BaseKeyframeAnimation baseKeyframeAnimationH2 = ((PathValueSource) repeaterModel.offset).createAnimation();
        this.offset = (FloatKeyframeAnimation) baseKeyframeAnimationH2;
        baseLayer.addAnimation(baseKeyframeAnimationH2);
        baseKeyframeAnimationH2.addUpdateListener(this);
        ShapeContentFactory shapeContentFactory = (ShapeContentFactory) repeaterModel.transform;
        TransformKeyframeAnimation transformKeyframeAnimation = new TransformKeyframeAnimation(shapeContentFactory);
        this.transform = transformKeyframeAnimation;
        transformKeyframeAnimation.addAnimationsToLayer(baseLayer);
        transformKeyframeAnimation.addListener(this);
    }

    @Override
    public final void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        this.contentGroup.setContents(list, list2);
    }

    @Override
    public final void setValueCallback(Object obj, TaggedAdapter taggedAdapter) {
        // The transform gets the first chance to take the callback; only when it declines are the
        // copies and offset keys checked, and any other key is ignored.
        if (this.transform.applyValueCallback(obj, taggedAdapter)) {
            return;
        }
        if (obj == AnimationProperties.REPEATER_COPIES) {
            this.copies.setValueCallback(taggedAdapter);
        } else if (obj == AnimationProperties.REPEATER_OFFSET) {
            this.offset.setValueCallback(taggedAdapter);
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        this.contentGroup.getBounds(rectF, matrix, z);
    }

    @Override
    public final void initializeContents(ListIterator listIterator) {
        // Grouping happens only once; later calls return without touching the list.
        if (this.contentGroup != null) {
            return;
        }
        // skip back to this repeater, then take every content before it into the group
        while (listIterator.hasPrevious() && listIterator.previous() != this) {
        }
        // Example: with contents [A, B, R, C] and the iterator at the end, the first loop stops
        // after stepping back over C and R. A and B are then removed and collected as [B, A], and
        // the reverse makes [A, B]. If this repeater is not in the list, the iterator ends at the
        // start and the group is empty.
        ArrayList arrayList = new ArrayList();
        while (listIterator.hasPrevious()) {
            arrayList.add(listIterator.previous());
            listIterator.remove();
        }
        Collections.reverse(arrayList);
        this.contentGroup = new ContentGroup(this.drawable, this.layer, "Repeater", this.hidden, arrayList, null);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        // The int cast truncates the copy count, so 3.7 draws 3 copies and 0 or less draws none;
        // the opacities are percentages scaled to 0 to 1.
        float fFloatValue = (Float) this.copies.getValue();
        float fFloatValue2 = (Float) this.offset.getValue();
        TransformKeyframeAnimation transformKeyframeAnimation = this.transform;
        float fFloatValue3 = (Float) transformKeyframeAnimation.startOpacity.getValue() / 100.0f;
        float fFloatValue4 = (Float) transformKeyframeAnimation.endOpacity.getValue() / 100.0f;
        // each copy gets its own transform and an alpha interpolated between start and end opacity
        for (int i2 = ((int) fFloatValue) - 1; i2 >= 0; i2--) {
            Matrix matrix2 = this.tempMatrix;
            matrix2.set(matrix);
            // Copies are drawn from the last index down to 0, each on the parent matrix with the
            // repeater matrix for index plus offset pre-concatenated. With 3 copies and an offset
            // of 0.5, the matrices use 2.5, 1.5 and 0.5, and the alpha fractions are 2/3, 1/3 and
            // 0. The fraction divides by the untruncated count.
            matrix2.preConcat(transformKeyframeAnimation.getRepeaterMatrix(fFloatValue2 + i2));
            this.contentGroup.draw(canvas, matrix2, (int) (MiscUtils.lerp(fFloatValue3, fFloatValue4, i2 / fFloatValue) * i));
        }
    }

    @Override
    public final Path getPath() {
        // The group's path is added once per copy, placed by the repeater matrix alone, with no
        // parent matrix and no opacity.
        Path pathG = this.contentGroup.getPath();
        Path path = this.tempPath;
        path.reset();
        float fFloatValue = (Float) this.copies.getValue();
        float fFloatValue2 = (Float) this.offset.getValue();
        for (int i = ((int) fFloatValue) - 1; i >= 0; i--) {
            Matrix matrixF = this.transform.getRepeaterMatrix(i + fFloatValue2);
            Matrix matrix = this.tempMatrix;
            matrix.set(matrixF);
            // Each copy is added into tempPath, which is returned and then reset on the next call,
            // so a caller must not keep it across calls.
            path.addPath(pathG, matrix);
        }
        return path;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2) {
        MiscUtils.collectMatchingKeyPath(keyPath, i, arrayList, keyPath2, this);
    }
}
