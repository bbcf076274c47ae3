/*
 * Builds the Material Typography that AppTheme applies, once at class load. Four font resources
 * form one FontListFontFamily. Six TextStyles are then made from that family, each from a size
 * number passed through oj.a_2.y and one of two weights.
 */
package app.ui.theme;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.evrinex.autocadws.R;

public abstract class Typography {
    public static final androidx.compose.material.Typography typography;

    static {
        Font[] fontEntryArr = new Font[4];
        fontEntryArr[0] = pj.b_2.a(R.font.artifakt_element_regular, null, 14);
        fontEntryArr[1] = pj.b_2.a(R.font.artifakt_element_bold, FontWeight.t, 12);
        fontEntryArr[2] = pj.b_2.a(R.font.artifakt_element_light, FontWeight.p, 12);
        FontWeight fontWeight = FontWeight.r;
        fontEntryArr[3] = pj.b_2.a(R.font.artifakt_element_medium, fontWeight, 12);
        FontListFontFamily fontFamily = new FontListFontFamily(bo.l_2.I(fontEntryArr));
        // fontWeight2 goes to the styles built from 16 (textStyleBase2) and 12 (textStyleBase7).
        // fontWeight, the same weight given to the medium font resource, goes to the other four.
        FontWeight fontWeight2 = FontWeight.q;
        long j = oj.a_2.y(16);
        TextStyle textStyleBase2 = new TextStyle(j, fontWeight2, fontFamily, 16777177);
        long j2 = oj.a_2.y(16);
        TextStyle textStyleBase3 = new TextStyle(j2, fontWeight, fontFamily, 16777177);
        long j3 = oj.a_2.y(24);
        TextStyle textStyleBase4 = new TextStyle(j3, fontWeight, fontFamily, 16777177);
        long j4 = oj.a_2.y(18);
        TextStyle textStyleBase5 = new TextStyle(j4, fontWeight, fontFamily, 16777177);
        long j5 = oj.a_2.y(16);
        TextStyle textStyleBase6 = new TextStyle(j5, fontWeight, fontFamily, 16777177);
        long j6 = oj.a_2.y(12);
        TextStyle textStyleBase7 = new TextStyle(j6, fontWeight2, fontFamily, 16777177);
        // The styles are passed in the order 24, 18, 16, then the two other 16 styles, then 12.
        // Which Typography slot each one fills depends on this argument order and the final
        // number.
        typography = new androidx.compose.material.Typography(textStyleBase4, textStyleBase5, textStyleBase6, textStyleBase2, textStyleBase3, textStyleBase7, 9615);
    }
}
