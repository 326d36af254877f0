/*
 * Holds a camp's full record as returned for certificates, from pricing and dates to assistant,
 * star-rating and homework counts; apart from campId, every field is a String, including counts
 * and flags.
 */
package com.syrozo.coe_coach.bean.response;

public class ResponseCertificateCamp {

    /**
     * userId is a String here, while ResponseCertificate keeps it as an int, so compare the two
     * only after converting one side.
     */
    public String userId;
    public int campId;
    public String campName;
    public String campPrice;
    public String campDiscountPrice;
    public String campStatus;
    public String campRemainderNumber;
    public String campStartTime;
    public String campEndTime;
    public String campSummary;
    public String campImage;
    public String countHomework;
    public String username;
    public String isTemplate;


    public String campTypeId;
    public String organizationId;
    public String campIntroduction;
    public String campClasshour;
    public String campCoach;
    public String isFree;
    public String studentCount;
    public String campStudentNumber;
    public String graduateCount;
    public String grateCount;
    public String campIsDiscount;
    public String campIsMessage;
    public String campMessage;
    public String classNo;
    public String del;
    public String state;
    public String createTime;
    public String editorTime;
    /**
     * The star counts, like studentCount and commentNumber, arrive as text, so parse them before
     * adding or averaging; a null or non-numeric value makes Integer.parseInt throw.
     */
    public String threeStarNumber;
    public String twoStarNumber;
    public String oneStarNumber;
    public String assistantUserId;
    public String commentNumber;
    public String fiveStarNumber;
    public String fourStarNumber;
    public String preparation;
    public String commitHomework;
    public String totalSecond;
    public String greatHomework;
    public String star;
    public String assistantName;
    public String termNum;
}
