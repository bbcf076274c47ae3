/*
 * Holds ten named image-size strings, from sizeX20 to sizeX360, as an immutable value compared
 * field by field. ProfileImagesSerializer builds it through the bitmask constructor, where each
 * bit says whether the matching element was present; absent elements become the empty string.
 * equals, hashCode and toString walk the fields in ascending size order, the same order the
 * serializer uses for element indexes.
 */
package app.identity.model;

import com.google.android.gms.internal.play_billing.j3_2;

import strings.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class ProfileImages {
    public static final ProfileImagesCompanion Companion = new ProfileImagesCompanion();
    public final String sizeX120;
    public final String sizeX160;
    public final String sizeX176;
    public final String sizeX20;
    public final String sizeX240;
    public final String sizeX360;
    public final String sizeX40;
    public final String sizeX50;
    public final String sizeX58;
    public final String sizeX80;

    /**
     * Bit n of i (value 1 << n) marks argument n as present, counting from sizeX20 at bit 0 to
     * sizeX360 at bit 9. For example, i = 5 sets bits 0 and 2, so it keeps sizeX20 and sizeX50 and
     * gives the other eight fields the empty string, whatever was passed for them.
     */
    public ProfileImages(int i, String sizeX20, String sizeX40, String sizeX50, String sizeX58, String sizeX80, String sizeX120, String sizeX160, String sizeX176, String sizeX240, String sizeX360) {
        // A clear bit discards the passed value, which the serializer leaves null for absent
        // elements, so a field is empty rather than null whenever its element was missing.
        if ((i & 1) == 0) {
            this.sizeX20 = "";
        } else {
            this.sizeX20 = sizeX20;
        }
        if ((i & 2) == 0) {
            this.sizeX40 = "";
        } else {
            this.sizeX40 = sizeX40;
        }
        if ((i & 4) == 0) {
            this.sizeX50 = "";
        } else {
            this.sizeX50 = sizeX50;
        }
        if ((i & 8) == 0) {
            this.sizeX58 = "";
        } else {
            this.sizeX58 = sizeX58;
        }
        if ((i & 16) == 0) {
            this.sizeX80 = "";
        } else {
            this.sizeX80 = sizeX80;
        }
        if ((i & 32) == 0) {
            this.sizeX120 = "";
        } else {
            this.sizeX120 = sizeX120;
        }
        if ((i & 64) == 0) {
            this.sizeX160 = "";
        } else {
            this.sizeX160 = sizeX160;
        }
        if ((i & 128) == 0) {
            this.sizeX176 = "";
        } else {
            this.sizeX176 = sizeX176;
        }
        if ((i & 256) == 0) {
            this.sizeX240 = "";
        } else {
            this.sizeX240 = sizeX240;
        }
        if ((i & 512) == 0) {
            this.sizeX360 = "";
        } else {
            this.sizeX360 = sizeX360;
        }
    }

    /**
     * Compares the ten fields in size order with null-tolerant equality and returns false at the
     * first difference. The class is final, so the instanceof check admits only ProfileImages
     * itself.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileImages)) {
            return false;
        }
        ProfileImages profileImages = (ProfileImages) other;
        if (!Intrinsics.areEqual(this.sizeX20, profileImages.sizeX20)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sizeX40, profileImages.sizeX40)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sizeX50, profileImages.sizeX50)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sizeX58, profileImages.sizeX58)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sizeX80, profileImages.sizeX80)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sizeX120, profileImages.sizeX120)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sizeX160, profileImages.sizeX160)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sizeX176, profileImages.sizeX176)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sizeX240, profileImages.sizeX240)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sizeX360, profileImages.sizeX360)) {
            return false;
        }
        return true;
    }

    /**
     * The hash of sizeX20 times 31 seeds the expression, sizeX40 through sizeX240 go through
     * nested j3_2.j calls with 31 in size order, and the hash of sizeX360 is added last. sizeX20
     * and sizeX360 are dereferenced directly, so both must be non-null here.
     */
    public final int hashCode() {
        return this.sizeX360.hashCode() + j3_2.j(j3_2.j(j3_2.j(j3_2.j(j3_2.j(j3_2.j(j3_2.j(j3_2.j(this.sizeX20.hashCode() * 31, this.sizeX40, 31), this.sizeX50, 31), this.sizeX58, 31), this.sizeX80, 31), this.sizeX120, 31), this.sizeX160, 31), this.sizeX176, 31), this.sizeX240, 31);
    }

    /**
     * Builds text of the form ProfileImages(sizeX20=..., sizeX40=..., ...), with an empty field
     * showing nothing after its equals sign. sizeX360 and the closing ')' are passed to
     * StringUtils.appendStringAndChar for the final step.
     */
    public final String toString() {
        StringBuilder m = new StringBuilder("ProfileImages(sizeX20=");
        m.append(this.sizeX20);
        m.append(", sizeX40=");
        m.append(this.sizeX40);
        m.append(", sizeX50=");
        m.append(this.sizeX50);
        m.append(", sizeX58=");
        m.append(this.sizeX58);
        m.append(", sizeX80=");
        m.append(this.sizeX80);
        m.append(", sizeX120=");
        m.append(this.sizeX120);
        m.append(", sizeX160=");
        m.append(this.sizeX160);
        m.append(", sizeX176=");
        m.append(this.sizeX176);
        m.append(", sizeX240=");
        m.append(this.sizeX240);
        m.append(", sizeX360=");
        return StringUtils.appendStringAndChar(m, this.sizeX360, ')');
    }
}
