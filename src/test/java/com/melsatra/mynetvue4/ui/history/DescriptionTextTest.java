/*
 * Builds four DescriptionText entries that differ only in label, keyword and confidence, sorts
 * them by their natural ordering and checks the resulting keyword order.
 */
package com.melsatra.mynetvue4.ui.history;

import static org.junit.Assert.assertEquals;

import com.melsatra.mynetvue4.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DescriptionTextTest {

    /**
     * Passes the keyword for both keyword arguments and the confidence also as its percent text,
     * so only label, keyword and confidence vary between entries.
     */
    private static DescriptionText text(String label, String keyword, int confidence) {
        return new DescriptionText(label, keyword, keyword, -1, -1, -1, confidence, confidence + "%",
                R.color.NV_01_Company, false, null);
    }

    @Test
    public void aiDescriptionsGoByLabelThenSurestFirst() {
        List<DescriptionText> texts = new ArrayList<>();
        texts.add(text("person", "man", 60));
        texts.add(text("vehicle", "car", 99));
        texts.add(text("person", "woman", 90));
        texts.add(text("person", "child", 60));
        Collections.sort(texts);
        // The car at 99 leads, then the woman at 90, ahead of both rows at 60.
        assertEquals("car", texts.get(0).getKeyword());
        assertEquals("woman", texts.get(1).getKeyword());
        // The same confidence falls back to the keyword, last letter first.
        assertEquals("man", texts.get(2).getKeyword());
        assertEquals("child", texts.get(3).getKeyword());
    }
}
