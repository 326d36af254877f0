/*
 * Each test signs in or clears the signed-in coach, sends one repository call through
 * CoachTestBase.call, and checks the reply that the replacement server sends back. A successful
 * call gives an HttpResult that holds the data, and a refused one gives an HryApiException that
 * carries the server's code and message.
 */
package com.syrozo.coe_coach.abase.api;

import com.syrozo.coe_coach.CoachApplication;
import com.syrozo.coe_coach.CoachTestBase;
import com.syrozo.coe_coach.bean.HryCamp;
import com.syrozo.coe_coach.bean.HryUser;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The network layer against the replacement server: envelope, errors, token, paging. */
public class HryRepositoryTest extends CoachTestBase {

    private final HryRepository repository = HryRepository.getInstance();

    @Test
    public void passwordSignInReturnsCoachWithToken() {
        HryUser user = signIn();
        assertNotNull(user.token);
        assertFalse(user.token.isEmpty());
    }

    @Test
    public void wrongPasswordCarriesServerCodeAndMessage() {
        Object reply = call(repository.coachSignIn("13800000000", "wrong-password"));
        assertTrue(reply instanceof HryApiException);
        HryApiException e = (HryApiException) reply;
        // A wrong password must bring an error code of its own, neither the success code 200 nor
        // the 700 that the no-token test below expects.
        assertTrue(e.mErrorCode != 200 && e.mErrorCode != 700);
        assertNotNull(e.mErrorMsg);
    }

    @Test
    public void callWithoutTokenIsRefusedWith700() {
        // With no signed-in coach the call goes out without a token, so the server refuses it with
        // 700.
        CoachApplication.mUser = null;
        Object reply = call(repository.queryCurrentCoachUser());
        assertTrue(reply instanceof HryApiException);
        assertEquals(700, ((HryApiException) reply).mErrorCode);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pagedListReportsFlagsAndTotals() {
        signIn();
        BaseListResult<HryCamp> first = ((HttpResult<BaseListResult<HryCamp>>) call(repository.selectMyTrainingCampLog(1))).data;
        assertTrue(first.isFirstPage);
        assertEquals(1, first.currentPage);
        assertTrue(first.total >= first.list.size());
        // The page holds 20 rows, so the first page is the last one exactly when the total fits in
        // it: a total of 15 gives true, and a total of 25 gives false.
        assertEquals(first.total <= 20, first.isLastPage);
    }
}
