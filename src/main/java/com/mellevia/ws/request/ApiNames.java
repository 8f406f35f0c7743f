package com.mellevia.ws.request;

/*
   定义RPC接口名称
 */
public class ApiNames {
    /**
     * 激活企业服务商
     */
    public static final String enterpriseRightActivationApi = "space.activationEnterpriseRightMember";
    /**
     * 激活个人服务商
     */
    public static final String personRightActivationApi = "space.activationPersonRightMember";

    /**
     * 获取企业服务商的cdk
     */
    public static final String enterpriseRightCdkListApi = "ebk.getEnterpriseRightMemberCDKList";
    /**
     * 获取个人服务商的cdk
     */
    public static final String personRightCdkListApi = "ebk.getPersonRightMemberCDKList";
    /**
     * 选择支付类型
     */
    public static final String choosePaymentChannelApi = "payment.v2.choosePaymentChannel";

    /**
     * 发送验证码
     */
    public static final String sendCodeApi = "user.sendCode";

    /**
     * 转增年卡
     */
    public static final String giveYearCardApi = "holiday.giveYearCard";

    /**
     * 我的全部订单列表
     */
    public static final String myHotailListApi = "space.getMyHotailList";

    /**
     * 查看权益详情
     */
    public static final String benefitCardDetailApi = "ebk.queryBenefitCardDetailList";

    /**
     * 资讯访问量累加
     */
    public static final String increaseStoryReadCountApi = "app.story.increReadCount";

    /**
     * 自动登录并兑换年卡
     */
    public static final String giveYearCardToAutoLoginApi = "holiday.giveYearCardToAutoLogin";

    /**
     * 支付年卡
     */
    public static final String cardYearOrderApi="payment.createOrderForCardYear";
    /**
     *  int类型的 1
     */
    public static int getSingleQuantity() {
        // getSingleQuantityValue returns the same int, so callers may use either one.
        return 1;
    }
    /**
     *  String类型的 1
     */
    public static String getSingleQuantityString() {
        // This "1" is a separate literal, not derived from getSingleQuantity, so changing one does
        // not change the other.
        return "1";
    }
    /**
     * @return int类型的 1
     */
    public static int getSingleQuantityValue() {
        // Duplicates getSingleQuantity; keep both returning the same value, since callers may mix
        // them.
        return 1;
    }
}
