package com.fenlavio.capture.pm

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CaptureDeepLinksTest {
    private val project = "https://portal.contractor.example/projects/p-42"

    @Test
    fun acceptsHttpsAndCustomSchemeLinks() {
        val https = CaptureDeepLinks.parse("https://portal.contractor.example/capture/glasses?projectId=p-42")
        assertEquals(CaptureDeepLink("p-42", project, false), https)
        val custom = CaptureDeepLinks.parse("hhmcapture://capture/glasses?projectId=p-42")
        assertEquals("p-42", custom?.projectId)
    }

    @Test
    fun rejectsBadProjectIdsAndForeignLinks() {
        assertNull(CaptureDeepLinks.parse("hhmcapture://capture/glasses?projectId=a%2Fb"))
        assertNull(CaptureDeepLinks.parse("hhmcapture://capture/glasses?projectId=%20"))
        assertNull(CaptureDeepLinks.parse("https://evil.example/capture/glasses?projectId=p-42"))
        assertNull(CaptureDeepLinks.parse(null))
    }

    @Test
    fun foreignReturnUrlFallsBackToTheProjectPage() {
        val link = CaptureDeepLinks.parse(
            "hhmcapture://capture/glasses?projectId=p-42&returnUrl=https%3A%2F%2Fevil.example%2Fprojects%2Fp-42")
        assertEquals(project, link?.returnUrl)
        val otherProject = CaptureDeepLinks.parse(
            "hhmcapture://capture/glasses?projectId=p-42&returnUrl=https%3A%2F%2Fportal.contractor.example%2Fprojects%2Fp-7")
        assertEquals(project, otherProject?.returnUrl)
    }

    @Test
    fun embedFlagReturnsToCore() {
        val link = CaptureDeepLinks.parse(
            "hhmcapture://capture/glasses?projectId=p-42&returnUrl=" +
                "https%3A%2F%2Fportal.contractor.example%2Fprojects%2Fp-42%3Fembed%3Dhhm-app")
        assertEquals("$project?embed=hhm-app", link?.returnUrl)
        assertTrue(link!!.returnToCore)
        val other = CaptureDeepLinks.parse(
            "hhmcapture://capture/glasses?projectId=p-42&returnUrl=" +
                "https%3A%2F%2Fportal.contractor.example%2Fprojects%2Fp-42%3Fembed%3Dother")
        assertFalse(other!!.returnToCore)
    }
}
