package util;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompatUtilsTest {

    @Test
    public void toSpannedTextKeepsEveryCharacterAndParsesTheHtml() {
        Spanned text = CompatUtils.toSpannedText("+1 <b>金币</b>\u00e9");
        assertEquals("+1 金币\u00e9", text.toString());
        StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals(3, text.getSpanStart(bold[0]));
        assertEquals("", CompatUtils.toSpannedText(null).toString());
    }
}
