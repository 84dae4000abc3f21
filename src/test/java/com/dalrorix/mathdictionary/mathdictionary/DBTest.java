/*
 * Checks DB's static word lists: getData must map each language menu id to its own list, and the
 * Arabic list must line up index by index with the English and French ones, so a term keeps its
 * row when the language changes.
 */
package com.dalrorix.mathdictionary.mathdictionary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DBTest {

    @Test
    public void getDataAnswersEachMenuItemAndNothingElse() {
        assertArrayEquals(DB.getEnglish(), DB.getData(R.id.action_en_math));
        assertArrayEquals(DB.getFrench(), DB.getData(R.id.action_fr_math));
        assertArrayEquals(DB.getArabic(), DB.getData(R.id.action_ar_math));
        // Any id that is not a menu item, here 0, must give an empty array.
        assertEquals(0, DB.getData(0).length);
    }

    @Test
    public void arabicListIsAlignedWithTheEnglish() {
        String[] arabic = DB.getArabic();
        List<String> english = Arrays.asList(DB.getEnglish());
        assertEquals(english.size(), arabic.length);
        assertEquals(DB.getFrench().length, arabic.length);
        for (String term : arabic) {
            // Each Arabic entry must be tab-wrapped with no inner tab and hold at least one
            // Arabic-block character; the term itself is the failure message.
            assertTrue(term, term.matches("\t[^\t]*\\p{InArabic}[^\t]*\t"));
        }
        String[][] pairs = {
                {"\tAbscissa\t", "\tفاصلة\t"},
                {"\tAbsolute value\t", "\tالقيمة المطلقة\t"},
                {"\tDerivative\t", "\tمشتقة\t"},
                {"\tMatrix\t", "\tمصفوفة\t"},
                {"\tProbability\t", "\tاحتمال\t"},
                {"\tTriangle \t", "\tمثلث\t"},
                {"\tZero\t", "\tصفر\t"},
        };
        for (String[] pair : pairs) {
            // The English key must match the stored text exactly, spaces included, or indexOf
            // gives -1 and the lookup throws.
            assertEquals(pair[1], arabic[english.indexOf(pair[0])]);
        }
    }
}
