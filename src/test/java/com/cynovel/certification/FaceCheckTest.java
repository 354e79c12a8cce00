/*
 * Drives FaceLivenessExpActivity against the test server and checks the result it hands back to
 * its caller. Each test first sets the stored face of user "student" through setStoredFace.
 * check() then launches the activity with the extras the course screen uses and waits until the
 * activity finishes. A stored face taken from the face.png resource must give result code 0x1111
 * with the launch position echoed back, and unrelated bytes must give another code and a toast.
 * logIn runs before each test, and logOut resets the static login fields in Const afterwards.
 */
package com.cynovel.certification;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.cynovel.certification.activity.FaceLivenessExpActivity;
import com.cynovel.certification.consts.Const;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** FaceLivenessExpActivity end to end: SDK stand-in image, face API, hub answer, result to the caller. */
@RunWith(RobolectricTestRunner.class)
public class FaceCheckTest {

    @Before
    public void logIn() {
        // Runs before each test, so both face checks start logged in.
        TestSupport.login();
    }

    @After
    public void logOut() {
        // Const keeps the login as static state shared by every test in the JVM, so it is reset
        // after each test.
        Const.loginInfo = null;
        Const.LoginState = Const.LoginStateEnum.LOGOUT;
    }

    @Test
    public void enrolledFaceReturns0x1111WithPosition() throws Exception {
        try (InputStream in = getClass().getResourceAsStream("/face/face.png")) {
            // Enrols the bytes of the face.png test resource, Base64-encoded as setStoredFace
            // expects, so the check should match.
            setStoredFace(Base64.getEncoder().encodeToString(in.readAllBytes()));
        }
        FaceLivenessExpActivity face = check();
        assertEquals(0x1111, shadowOf(face).getResultCode());
        // The position extra 3 that check() puts in must come back in the result intent.
        assertEquals(3, shadowOf(face).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void refusedFaceReturnsNo0x1111AndShowsTheMessage() throws Exception {
        // Any bytes other than the image serve as a stored face that does not match.
        setStoredFace(Base64.getEncoder().encodeToString("another face".getBytes(StandardCharsets.UTF_8)));
        FaceLivenessExpActivity face = check();
        assertNotEquals(0x1111, shadowOf(face).getResultCode());
        // ShadowToast keeps the text of the latest toast, which must be the failure message.
        assertEquals("人脸验证失败", ShadowToast.getTextOfLatestToast());
    }

    /** Runs the face check as CertificateFourLevelActivity starts it, until the screen finishes. */
    private static FaceLivenessExpActivity check() {
        // The nanoTime suffix gives each run its own viewid. isCaiji false asks for a check, while
        // the Mine tab's enrolment passes true.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceLivenessExpActivity.class)
                .putExtra("viewid", "facechecktest" + System.nanoTime()).putExtra("isCaiji", false)
                .putExtra("position", 3).putExtra("From", 0);
        FaceLivenessExpActivity face = Robolectric.buildActivity(FaceLivenessExpActivity.class, intent).setup().get();
        // The activity finishes by itself once the server has answered, and its result is read
        // only after that.
        TestSupport.await(face::isFinishing);
        return face;
    }

    /** The server's test hook: sets (empty: clears) the stored face of "student". */
    static void setStoredFace(String base64) throws Exception {
        // Base64 text holds no character that needs escaping in JSON, so it is spliced in as it
        // is. An empty string clears the stored face.
        String body = "{\"UserName\":\"student\",\"Img\":\"" + base64 + "\"}";
        // The response body is not read, and closing the response releases the connection.
        new OkHttpClient().newCall(new Request.Builder().url(Const.getHttpUrl("/api/Test/SetFace"))
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close();
    }
}
