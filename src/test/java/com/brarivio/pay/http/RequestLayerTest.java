package com.brarivio.pay.http;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.async.Callback;
import com.brarivio.pay.http.response.PublicKeyResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPairGenerator;
import java.util.Base64;

/** A request through ApiClient, the dispatcher and the transport to the server and back; the answer's signature is checked. */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

    private Object answer;
    private boolean answered;

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    private void queryKey() throws Exception {
        ApiClient.queryPublicKey("13800138000", new Callback<Object>() {
            @Override
            public void onResult(Object result) {
                answer = result;
                answered = true;
            }
        });
        for (int i = 0; i < 100 && !answered; i++) AppHarness.await(50);
        assertTrue(answered);
    }

    @Test
    public void signedAnswerComesBackParsed() throws Exception {
        queryKey();
        assertNotNull(((PublicKeyResponse) answer).getPublicKey());
    }

    @Test
    public void answerSignedWithAnotherKeyIsRejected() throws Exception {
        System.setProperty("pay.server.key", Base64.getEncoder().encodeToString(
                KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic().getEncoded()));
        queryKey();
        assertNull(answer);
    }
}
