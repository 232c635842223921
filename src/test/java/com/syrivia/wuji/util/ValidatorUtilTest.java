/*
 * Pins ValidatorUtil.isMobile to exactly eleven digits, with a leading 1 and a second digit from 3
 * to 9.
 */
package com.syrivia.wuji.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidatorUtilTest {

    @Test
    public void mobileIsElevenDigitsStartingWithOneAndThreeToNine() {
        assertTrue(ValidatorUtil.isMobile("13800001111"));
        assertTrue(ValidatorUtil.isMobile("19912345678"));

        // Rejected cases: empty input, second digit 2, leading 2, ten or twelve digits, a letter,
        // and a leading space or trailing newline, so the input is not trimmed.
        assertFalse(ValidatorUtil.isMobile(""));
        assertFalse(ValidatorUtil.isMobile("12800001111"));
        assertFalse(ValidatorUtil.isMobile("23800001111"));
        assertFalse(ValidatorUtil.isMobile("1380000111"));
        assertFalse(ValidatorUtil.isMobile("138000011112"));
        assertFalse(ValidatorUtil.isMobile("1380000111a"));
        assertFalse(ValidatorUtil.isMobile(" 13800001111"));
        assertFalse(ValidatorUtil.isMobile("13800001111\n"));
    }
}
