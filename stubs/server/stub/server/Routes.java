package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend, part 3: the one route table. Each line maps a called REST path (METHOD path,
 * {name} = path variable; ANY = every method) or an RPC name (API-centre and order-host alike) to
 * one store operation of {@link Ops}. Views compose one reply from several store queries.
 * Paths are those of the app's URL builders; the host part (and any prefix the client puts before
 * it) is not part of the match.
 */
final class Routes {

    static final class Route {
        final String method;
        final String[] segs;
        final String op;

        Route(String method, String path, String op) {
            this.method = method;
            this.segs = path.replaceAll("^/+|/+$", "").split("/+");
            this.op = op;
        }
    }

    static final class Match {
        Route route;
        Map<String, String> vars = new HashMap<String, String>();
    }

    private Routes() {
    }

    private static final String[] TABLE = {
            // ---- tokens and log-in
            "ANY /oauth/oauth2/token => call token",
            "ANY /oauth/token => call token",
            "ANY /oauth/oauth2/revoke => call revoke",
            "POST /api/v1/weshare/customer/login => call login",
            "GET /api/v1/weshare/customer/login/smscode/{mobile} => call sendCode existing",
            "GET /api/v1/weshare/customer/register/smscode/{mobile} => call sendCode new",
            "GET /api/v1/weshare/customer/setpassword/smscode/{mobile} => call sendCode existing",
            "POST /api/v2/weshare/app/customer/register => call register",
            "POST /api/v1/weshare/customer/registerAndLogin => call register orLogin",
            "POST /api/v1/weshare/customer/resetpassword => call setPassword",
            "POST /api/v1/weshare/customer/setpassword => call setPassword",
            "POST /api/v1/weshare/customer/modifypassword => call setPassword old",
            "RPC user.sendCode => call sendCode",
            "GET /h5/vercode.html => call sendCode",

            // ---- the user
            "GET /api/v2/weshare/app/customer/mine => view customer",
            "ANY /api/v1/weshare/customer/modifygender/{gender} => update users id=$user +gender=$gender @each=customer",
            "ANY /api/v1/weshare/customer/modifybirthday/{birthday} => update users id=$user +birthday=$birthday @each=customer",
            "ANY /api/v1/weshare/customer/modifyname/{name} => update users id=$user +name=$name @each=customer",
            "ANY /api/v1/weshare/customer/modifynickname/{nickname} => update users id=$user +nickname=$nickname @each=customer",
            "ANY /api/v1/weshare/customer/modifyheadImgUrl => update users id=$user +headImgUrl=$headImgUrl|$url @each=customer",
            "ANY /api/v1/weshare/customer/address => update users id=$user +customeraddress=$address|$customeraddress +fullname=$fullname @each=customer",
            "GET /api/v1/weshare/customer/contact/init => list contacts customerId=$user",
            "GET /api/v1/weshare/customer/contact/{id} => detail contacts id=$id customerId=$user",
            "GET /api/v2/weshare/app/customer/findShopContactList => list contacts customerId=$user",
            "GET /api/v2/weshare/app/customer/findShopAddressList => list addresses customerId=$user",
            "POST /api/v2/weshare/app/customer/modifyShopContact => call upsert contacts",
            "POST /api/v2/weshare/app/customer/modifyShopAddress => call upsert addresses",
            "ANY /api/v2/weshare/app/customer/saveShopContactPeople => create contacts +customerId=$user +name=$name",
            "ANY /api/v2/weshare/app/customer/deleteShopContact => delete contacts id=$shopContactId customerId=$user",
            "ANY /api/v2/weshare/app/customer/deleteShopAddress => delete addresses id=$shopAddressId customerId=$user",
            "ANY /api/v1/weshare/customer/contact/delete/{id} => delete contacts id=$id customerId=$user",
            "GET /api/v1/weshare/share/getInvitationRule => first commonSettings key=invitation.rule @each=invitation",
            "GET /api/v1/weshare/share/myInvitationRecord => view inviteRecord",
            "ANY /api/v1/uc/device/addDeviceInfo => create devices @merge",
            "GET /api/v1/exchange/app/release/latest => first releases type=$type @sort=-versionCode",
            "GET /api/v1/common/app/commonsetting/query => first commonSettings key=$key",
            "RPC commonSetting.selectCommonSettingByKey => first commonSettings key=$key",

            // ---- tab 0 home, stories, activities
            "GET /api/v2/weshare/app/index/indexV4 => view indexV4",
            "GET /api/v2/weshare/app/index/newIndex => view indexV4",
            "GET /api/v1/weshare/story/init/{id} => view storyDetail",
            "GET /api/v1/weshare/point/holidayStoryList => page stories @sort=-createDate",
            "GET /api/v1/activity/app/newStory/getStoryList => list stories @sort=-createDate",
            "RPC app.story.getStoryList => page stories @sort=-createDate",
            "RPC app.story.increReadCount => call increment stories readCount storyId|id",
            "RPC app.hotActivityType.hotActivityIndex => list hotActivityTypes",
            "RPC app.hotActivityType.getHotActivityByTypeId => view hotActivityType",
            "GET /api/v1/exchange/app/littlefound/listAll => view littleFound",
            "GET /api/v1/exchange/businessSetting/getBusinessSettingByGroupKey => list settings groupKey=$groupKey",
            "GET /api/v1/exchange/businessSetting/getIncludeHotailEstateByGroupKey => list estates groups=$groupKey",
            "GET /api/v2/weshare/app/wake/{code} => first settings groupKey=App.wake value=$code",
            "GET /api/v2/weshare/app/informations => page informations @sort=-createDate",
            "GET /api/v2/weshare/app/index/appIndexOther => view indexV4",

            // ---- tab 1 holiday: destinations, search, estates, room kinds
            "GET /api/v1/exchange/app/holiday => view holidayHome",
            "GET /api/v1/exchange/app/dests/pageType => view destList",
            "GET /api/v1/exchange/app/dests/list => view cityList",
            "POST /api/v1/exchange/app/dests/list => view cityList",
            "GET /api/v1/exchange/app/dests/{id} => detail dests id=$id",
            "GET /api/v1/weshare/scenic/avaliable => list dests",
            "GET /api/v1/exchange/threeApp/holiday/search/like => page estates destId=$destId name|dest.name~$keyWord @each=card",
            "GET /api/v1/exchange/app/holiday/search/like => page roomKinds title~$search @each=card",
            "GET /api/v1/exchange/app/holiday/search => page roomKinds destId=$destId @each=card",
            "GET /api/v1/exchange/app/roomkind/getSubHotailRoomKindList => call stay kind $hotailRoomKindId",
            "GET /api/v1/exchange/app/roomkind/betweenTimePriceDetail => call stay id $prodId|$id",
            "GET /api/v1/exchange/app/roomkind/subroomkinds/{id} => list subRoomKinds hotailRoomKindId=$id",
            "GET /api/v1/exchange/app/roomkind/{id} => view roomKind",
            "GET /api/v1/exchange/threeApp/holiday/detail => view estate",
            "GET /api/v1/exchange/threeApp/holiday/newDetail => view estate",
            "GET /api/v1/exchange/threeApp/holiday/findSellabledRoomKindByParam => list roomKinds estateId=$id @each=roomWithSubs",
            "GET /api/v1/exchange/threeApp/holiday/getTravel => view estateExperience",
            "GET /api/v1/exchange/threeApp/holiday/getExperience => view estateExperience",
            "GET /api/v1/exchange/threeApp/holiday/getSalesHotailRoom => view estateSubscribe",
            "GET /api/v1/exchange/threeApp/holiday/getEquityCard => view estateSubscribe",
            "GET /api/v1/exchange/app/resources/getRecommend => view recommend",
            "GET /api/v1/exchange/app/resources/getHotailEstate => page estates destId=$destId holidayType=$holidayType @each=card",
            "GET /api/v1/exchange/app/resources/getEbkCouponInfoList => page hotelCoupons destId=$destId @each=resCoupon",
            "GET /api/v1/exchange/app/resources/serachHotailEstateByKeyWord => view search",
            "ANY /api/v1/exchange/threeApp/comment/getcomments => page comments roomKindId=$roomkindId|$hotailRoomKindId estateId=$estateId|$hotailEstateId|$relateId @sort=-createDate",
            "GET /api/v1/exchange/app/comments => page comments roomKindId=$roomkindId @sort=-createDate",
            "GET /api/v1/exchange/threeApp/index/holiday => view taoHoliday",
            "RPC app.holiday.dest.hotailEstate.list => page estates destId=$destId|$id @each=card",
            "RPC app.holiday.lable.list => list features",
            "RPC app.holiday.projectType.list => list types",
            "RPC app.holiday.lable.hotailEstate.list => page estates features=$lableId|$id @each=card",
            "RPC app.holiday.projectType.hotailEstate.list => page estates projectType=$projectTypeId|$id @each=card",
            "RPC payment.createOrderForCottages => call order payment.createOrderForCottages",

            // ---- older resort pages (G1 screens)
            "GET /api/v1/weshare/resort/detail/{id} => view resort",
            "GET /api/v1/weshare/resort/photos => list resortPhotos resortId=$resortId",
            "GET /api/v1/weshare/resort/whatDevolution => view whatIs",
            "GET /api/v1/weshare/resort/whatTimeSharing => view whatIs",
            "GET /api/v1/weshare/resort/byScenic => page estates destId=$scenicId @each=card",
            "GET /api/v1/weshare/search/guide/init => view searchGuide",
            "GET /api/v1/weshare/search => view keywordSearch",
            "GET /api/v1/weshare/featuretype/init/{id} => view featureTabs",
            "GET /api/v1/weshare/resorttype/init/{id} => view typeTabs",
            "GET /api/v1/weshare/featuretype/resort => page estates features=$featureType @each=card",
            "GET /api/v1/weshare/resorttype/resort => page estates projectType=$resortType @each=card",
            "GET /api/v1/weshare/index/APP_INDEX => view indexV4",
            "GET /api/v1/weshare/tao/index/TAO_INDEX => view taoIndex",
            "GET /api/v1/weshare/helpCenter/index => view helpCenter",
            "GET /api/v1/weshare/booking/init => view booking",
            "GET /api/v1/weshare/booking/initNew => view booking",
            "GET /api/v1/weshare/booking/sms/{mobile} => call sendCode",
            "POST /api/v1/weshare/booking => call checkCode create_bookings_@merge_+customerId=$me_+createTime=$now",
            "POST /api/v1/weshare/booking/new => call checkCode create_bookings_@merge_+customerId=$me_+createTime=$now",
            "GET /api/v1/weshare/collection/init => page favourites customerId=$user @each=favourite",
            "ANY /api/v1/weshare/collection/collect => create favourites +customerId=$user +resortId=$resortId +createTime=$now",
            "ANY /api/v1/weshare/collection/uncollect => delete favourites customerId=$user resortId=$resortId",
            "POST /api/v1/weshare/collection/sync => call syncFavourites",

            // ---- tab 2 member centre, cards, coins
            "GET /api/v1/exchange/threeApp/CustomerCenter/index => view memberCenter",
            "GET /api/v1/exchange/app/getActiveCardList => view activated",
            "GET /api/v1/exchange/app/getCardExchangeList => view cardRecords",
            "ANY /api/v1/exchange/app/unLoginActEnterpriseRightMember => call activate enterpriseRightMenber",
            "ANY /api/v1/exchange/app/unLoginActPersonRightMember => call activate personRightMenber",
            "RPC space.activationEnterpriseRightMember => call activate enterpriseRightMenber",
            "RPC space.activationPersonRightMember => call activate personRightMenber",
            "RPC holiday.exchangeCardConf.getConfigInfo => view coinConfig",
            "RPC holiday.exchangeCardConf.query => list coinPackages",
            "RPC app.equityCardConf.query => list equityCards",
            "RPC payment.createOrderForCardYear => call order payment.createOrderForCardYear",
            "RPC payment.createOrderForExchangeTour => call order payment.createOrderForExchangeTour",
            "RPC payment.createOrderForCardYearAndExchangeTour => call order payment.createOrderForCardYearAndExchangeTour",
            "RPC payment.createOrderForAffiliation => call order payment.createOrderForAffiliation",
            "RPC holiday.giveYearCardToAutoLogin => call checkCode update_yearCards_cardNo=$cardNo_usedBy=''_+usedBy=$user update_users_id=$user_+yearCardMenber=true_@each=customer",
            "RPC holiday.giveYearCard => update users id=$user +yearCardMenber=false @each=customer",
            "RPC excurrency.getExchangeCurrencyDetailListNow => view coins",
            "RPC excurrency.getCustomerExchangeCurrencyLog => page coinsLog customerId=$user mode=$mode type=$actionType|$type @sort=-createTime",
            "RPC excurrency.getCustomerCurrentAmount => value users tourCoin id=$user",
            "RPC excurrency.getCustomerExchangeCurrency => value users tourCoin id=$user",
            "RPC user.getBalanceDetailByCustomerId => page balanceLog customerId=$user @sort=-createTime",
            "RPC ebk.queryBenefitCardCycleList => list cards cardNo=$cardNo customerId=$user kind=benefit",
            "RPC ebk.queryBenefitCardDetailList => list cards customerId=$user kind=benefit",
            "RPC ebk.selectListByParamsForAPPToOrder => view payStorage",
            "RPC ebk.getEnterpriseRightMemberCDKList => list cdks customerId=$user kind=enterprise @pick=code",
            "RPC ebk.getPersonRightMemberCDKList => list cdks customerId=$user kind=person @pick=code",
            "RPC api.v1.ebk.exchangePreCalc => call storeCalc",
            "RPC api.v1.ebk.exchange => call storeRights",
            "RPC apil.v1.ebk.queryExchangeList4App => page storageRecords customerId=$user @sort=-createTime",
            "RPC api.v1.ebk.queryExchangeList4App => page storageRecords customerId=$user @sort=-createTime",
            "RPC space.getMyHotailListUC => list vacationHouses customerId=$user",
            "RPC space.getMyHotailList => list vacationHouses customerId=$user",

            // ---- tab 3 mall: products, stock, orders, payment
            "GET /api/v1/exchange/app/wallet => view wallet",
            "GET /api/v2/weshare/app/descriptions => list descriptions type=$type",
            "GET /api/v1/exchange/app/coupon/description => list descriptions type=COUPON",
            "GET /api/v1/exchange/app/tourcoin/description => list descriptions type=TOURCOIN",
            "GET /api/v1/exchange/app/tourcoin/wiki => list descriptions type=TOURCOIN_WIKI",
            "GET /api/v1/exchange/app/gift => page gifts",
            "GET /api/v1/exchange/app/gift/{id} => detail gifts id=$id",
            "GET /api/v1/exchange/app/routeLine => page routeLines",
            "GET /api/v1/exchange/app/routeLine/{id} => detail routeLines id=$id",
            "GET /api/v1/exchange/app/ticket => page tickets",
            "GET /api/v1/exchange/app/ticket/{id} => detail tickets id=$id",
            "GET /api/v1/exchange/app/experienced => page experiences",
            "GET /api/v1/exchange/app/experienced/{id} => detail experiences id=$id",
            "GET /api/v1/exchange/app/timeScheduleProd/queryList => list timeSchedules prodId=$prodId prodType=$prodType",
            "GET /api/v1/exchange/order/stock/getstock => call stock",
            "RPC payment.createOrderForGift => call order payment.createOrderForGift",
            "RPC payment.createOrderForRoute => call order payment.createOrderForRoute",
            "RPC payment.createOrderForTicket => call order payment.createOrderForTicket",
            "RPC payment.createOrderForExperienced => call order payment.createOrderForExperienced",
            "RPC orders.orderList => page orders customerId=$user orderType=$orderType status|stage=$status deleted!=true @sort=-createDatetime",
            "RPC orders.v2.orderList => page orders customerId=$user orderType=$orderType status|stage=$status deleted!=true @sort=-createDatetime",
            "RPC common.orderList => page orders customerId=$user orderType=$orderType status|stage=$status deleted!=true @sort=-createDatetime",
            "RPC orders.orderDetail => call findOrder",
            "RPC orders.orderExpressInfo => call findOrder",
            "RPC orders.cancelReason => value orders cancelReason transactionNo=$transactionNo customerId=$user",
            "RPC payment.userCancelOrder => call cancelOrder",
            "RPC payment.updateOrderStatus => update orders transactionNo=$transaction_no|$transactionNo customerId=$user status=orderCancel +deleted=true",
            "RPC payment.v2.choosePaymentChannel => call pay",
            "RPC payment.v2.payDebitCard => call pay debitCard",
            "RPC payment.getPaymentStatus => call payStatus",
            "RPC orders.getUnCommentOrders => list orders customerId=$user status=alreadySuccess commented!=true",

            // ---- tab 4 mine: wallet, points, coupons, sign-in, orders, comments
            "GET /api/v1/weshare/point/mine => view integral",
            "GET /api/v2/weshare/app/point/mine => view customer",
            "GET /api/v1/weshare/pointdetail/init => page pointsLog customerId=$user @sort=-createDate",
            "GET /api/v2/weshare/app/pointDetail/getPointRecord => page pointsLog customerId=$user pointType=$pointType @sort=-createDate",
            "ANY /api/v2/weshare/websit/pointDetail/addPointRecord => call addPoints task",
            "ANY /api/v1/weshare/point/shareAddPoint => call addPoints share",
            "ANY /api/v2/weshare/websit/tourCoin/appPointChangeTourCoin => call pointsToCoin",
            "GET /api/v1/weshare/point/getTodayCheckInRule => call signInPage",
            "GET /api/v1/weshare/point/checkInPage => call signInPage",
            "ANY /api/v1/weshare/point/todayCheckIn => call checkIn",
            "GET /api/v1/weshare/couponCode/getCouponCodeRecord => list coupons customerId=$user @sort=-createDate",
            "ANY /api/v1/weshare/couponCode/addCouponCodeRecord => call claimCoupon",
            "GET /api/v1/weshare/instantrush/orders => list orders customerId=$user orderType=INSTANT_RUSH",
            "GET /api/v1/weshare/instantrush/order/{ordercode} => detail orders transactionNo=$ordercode customerId=$user",
            "GET /api/v1/weshare/resortorder/myorders => list orders customerId=$user orderType=COTTAGE",
            "GET /api/v1/weshare/resortorder/orderdetail/{ordercode} => detail orders transactionNo=$ordercode customerId=$user",
            "ANY /api/v1/weshare/resortorder/{ordercode} => call cancelOrder",
            "GET /api/v1/weshare/resortorder/confirm => view confirmCottage",
            "POST /api/v1/weshare/resortorder/createorder => call order cottage",
            "GET /api/v1/weshare/cottage/{id}/detail => detail cottages id=$id",
            "GET /api/v1//exchange/app/getExchangePlay => first settings groupKey=App.exchangePlay @each=exchangePlay",
            "GET /api/v1/exchange/app/getExchangePlay => first settings groupKey=App.exchangePlay @each=exchangePlay",
            "RPC activity.messageBoard.insert => create feedback @merge +customerId=$user +createTime=$now",
            "ANY /api/v1/exchange/threeApp/comment/myComments => page comments customerId=$user @sort=-createDate",
            "ANY /api/v1/exchange/threeApp/comment/allComments => page comments estateId=$hotailEstateId|$estateId|$relateId roomKindId=$hotailRoomKindId|$roomKindId @sort=-createDate",
            "ANY /api/v1/exchange/threeApp/comment/addComment => call comment",
            "POST /api/v1/weshare/customer/bindMobile => call register orLogin",
            "GET /api/v2/weshare/app/index/hot => view homeHot",
            "GET /api/v1/exchange/app/resources/list => list estates resourceType=$type @each=card",
            "GET /api/v1/exchange/app/resources/searchCoupon => page hotelCoupons name~$keyword @each=resCoupon",
            "GET /api/v1/exchange/app/resources/searchHotel => page estates holidayType=$type name|dest.name~$keyword @each=card",
            "GET /api/v1/exchange/app/resources/packageDetail => view package",
    };

    /** The composed replies. Keys: operation lines, "$value" tokens, nested objects; "*" spreads an object, "-f" drops f. */
    private static final Object[][] VIEWS = {
            {"customer", "*", "first users id=$user", "-password", "",
                    "couponCount", "count coupons customerId=$user status=NOTUSER",
                    "countCouponCustomer", "count coupons customerId=$user status=NOTUSER",
                    "waitPayOrderNum", "count orders customerId=$user status=waitPay",
                    "waitForVisitOrderNum", "count orders customerId=$user status=scheduleSuccess",
                    "activeCardNum", "count cards customerId=$user",
                    "userBanner", "list settings groupKey=App.mine.banner"},
            {"indexV4", "banners", "list settings groupKey=AppHome.banner",
                    "smallBanner", "list settings groupKey=AppHome.smallBanner",
                    "btnpic", "list settings groupKey=AppHome.btnpic",
                    "rollpic", "value settings imgUrl groupKey=AppHome.rollpic",
                    "rollcontent", "list settings groupKey=AppHome.rollcontent",
                    "rankingList", "list settings groupKey=AppHome.RankingList",
                    "choicepic", "first stories choice=true @sort=-createDate",
                    "choiceProject", "list estates groups=AppHome.choiceProject",
                    "action", "first settings groupKey=AppHome.action",
                    "exchangeTrip", "first stories exchangeTrip!='' @sort=-createDate",
                    "weshareH5Url", "value commonSettings value key=weshare.h5Url"},
            {"holidayHome", "mapProperty", "first settings groupKey=App.holiday.map",
                    "weshareDest", "first dests weshareDefault=true",
                    "current", "$now",
                    "banner", "list settings groupKey=App.holiday.banner"},
            {"memberCenter", "iconList", "list settings groupKey=App.member.icon",
                    "rollPicList", "list settings groupKey=App.member.rollPic",
                    "hotActivityList", "list hotActivities memberOnly=true",
                    "hotActivityTypeList", "list hotActivityTypes",
                    "discountAreaHotailEstateList", "list estates groups=App.member.discountArea",
                    "rightSellHotailEstateList", "list estates groups=App.member.rightSell",
                    "exchangeTrip", "first stories exchangeTrip!='' @sort=-createDate"},
            {"wallet", "integral", "$user.point",
                    "tourCoin", "$user.tourCoin",
                    "balance", "$user.balance",
                    "coupon", "count coupons customerId=$user status=NOTUSER",
                    "couponSummary", "list coupons customerId=$user status=NOTUSER"},
            {"integral", "point", "$user.point",
                    "descriptions", "list descriptions type=POINT",
                    "pointTaskList", "list pointTasks"},
            {"signIn", "result", "$user.checkedInToday",
                    "notTodayChenkIn", "$user.checkedInToday",
                    "yesterdayValue", "$user.checkInDays",
                    "todayCheckInRuleKey", "value commonSettings value key=checkIn.rule",
                    "nextTimePoint", "value commonSettings value key=checkIn.points",
                    "resultDesc", "value commonSettings value key=checkIn.desc",
                    "point", "$user.point",
                    "ponitSum", "$user.point",
                    "pointTaskId", "value pointTasks id pointSource=CHECKIN",
                    "yesterdayPointRuleId", "value pointTasks id pointSource=CHECKIN",
                    "pointTaskType", "value pointTasks pointSource pointSource=CHECKIN",
                    "pointTaskRemark", "value pointTasks remark pointSource=CHECKIN",
                    "pointTaskList", "list pointTasks"},
            {"coins", "amount", "$user.tourCoin",
                    "list", "list coinsLog customerId=$user @sort=-createTime"},
            {"coinConfig", "cardList", "list coinPackages",
                    "exchangeCardYearPrice", "value cardConfs price id=1",
                    "exchangeTour", "value cardConfs exchangeTour id=1",
                    "presentCurrency", "value cardConfs presentCurrency id=1",
                    "priceRate", "value commonSettings value key=coin.priceRate",
                    "isOrNotBuy", "$user.isOrNotBuy",
                    "yearCardMenber", "$user.yearCardMenber"},
            {"activated", "benefitCardList", "list cards customerId=$user kind=benefit",
                    "debitCardList", "list cards customerId=$user kind=debit",
                    "hotailList", "list vacationHouses customerId=$user"},
            {"cardRecords", "benefitCardExchangeList", "list storageRecords customerId=$user kind=benefit",
                    "debitCardExchangeList", "list storageRecords customerId=$user kind=debit",
                    "debitCardExchangeCount", "count storageRecords customerId=$user kind=debit"},
            {"payStorage", "debitCardList", "list cards customerId=$user kind=debit @each=debitCard",
                    "debitCardListSize", "count cards customerId=$user kind=debit",
                    "debitFeeRate", "value commonSettings value key=debit.feeRate",
                    "priceRate", "value commonSettings value key=coin.priceRate"},
            {"debitCard", "*", "$item", "appUsefulBalance", "$item.balance", "hotelName", "$item.name"},
            {"storyDetail", "story", "detail stories id=$id",
                    "storyDetails", "value stories storyDetails id=$id",
                    "nextStory", "first stories id!=$id @sort=-createDate"},
            {"hotActivityType", "*", "detail hotActivityTypes id=$typeId|$id",
                    "goingHotActivityList", "list hotActivities typeId=$typeId|$id state=going",
                    "readyHotActivityList", "list hotActivities typeId=$typeId|$id state=ready",
                    "finishHotActivityList", "list hotActivities typeId=$typeId|$id state=finish"},
            {"littleFound", "bannerUrl", "value settings imgUrl groupKey=App.littleFound.banner",
                    "hotdestResult", "list dests hot=true",
                    "appartmentResult", "list estates destId=$destId @each=apartment",
                    "playingResult", "list stories destId=$destId kind=playing @each=article",
                    "travelResult", "list stories destId=$destId kind=travel @each=article"},
            {"article", "*", "$item", "artticleId", "$item.id", "artticleName", "$item.name", "picUrl", "$item.mainImage",
                    "scenicName", "value dests name id=$item.destId", "travelDate", "$item.createDate"},
            {"apartment", "*", "$item", "roomKindId", "$item.id",
                    "hotailEstate", "first estates id=$item.id @each=card"},
            {"destList", "hotDests", "list dests hot=true @each=destItem",
                    "pinyinDests", "list dests @sort=letter @group=letter:dests @each=destItem"},
            {"destItem", "*", "$item", "-letter", ""},
            {"cityList", "results", "list dests"},
            {"card", "*", "$item", "title", "$item.title|$item.name", "viceTitle", "$item.viceTitle|$item.summary",
                    "resortTypeList", "list types id=$item.projectType"},
            {"roomKind", "*", "detail roomKinds id=$id",
                    "hotailEstate", "first estates id=$item.estateId @each=resortRef",
                    "childHomeType", "first subRoomKinds hotailRoomKindId=$id @sort=price",
                    "commentList", "list comments roomKindId=$id @limit=3 @sort=-createDate",
                    "lastComment", "value comments content roomKindId=$id @sort=-createDate"},
            {"resortRef", "*", "$item", "resortId", "$item.id"},
            {"roomWithSubs", "*", "$item", "subHotailRoomKindList", "call stay kind $item.id"},
            {"estate", "*", "detail estates id=$id",
                    "hotailRoomKindList", "list roomKinds estateId=$id @each=roomWithSubs",
                    "bottomBannerList", "list settings groupKey=App.estate.bottomBanner",
                    "memberPrivilegeList", "list settings groupKey=App.estate.privilege"},
            {"estateExperience", "*", "detail estates id=$id",
                    "hotailRoomKindList", "list roomKinds estateId=$id @each=roomWithSubs",
                    "hotList", "list stories estateId=$id",
                    "otherRecommendList", "list estates id!=$id @limit=3 @each=card"},
            {"estateSubscribe", "projectInfo", "value estates projectInfo id=$id",
                    "investmentUrl", "value estates storyUrl id=$id",
                    "hotailRoomKindList", "list roomKinds estateId=$id @each=roomWithSubs",
                    "cardList", "list saleCards estateId=$id kind=hotel",
                    "debitCardList", "list saleCards estateId=$id kind=debit"},
            {"recommend", "hasResult", "$setting.recommendHasResult",
                    "hotailEstate", "list estates destId=$destId holidayType=HOTAIL_ESTATE @limit=4 @each=card",
                    "hotel", "list estates destId=$destId holidayType=HOTEL @limit=4 @each=card",
                    "coupon", "list hotelCoupons destId=$destId @limit=4 @each=resCoupon"},
            {"resCoupon", "*", "$item", "couponName", "$item.name", "couponIntro", "$item.summary",
                    "couponPictureUrl", "$item.picture", "deductibleMonery", "$item.price", "couponTourAmount", "$item.tourPrice"},
            {"search", "hasResult", "exists estates destId=$destId name|dest.name~$keyword",
                    "hotailEstate", "list estates destId=$destId name|dest.name~$keyword @each=card",
                    "hotel", "list estates destId=$destId holidayType=HOTEL name|dest.name~$keyword @each=card",
                    "coupon", "list hotelCoupons destId=$destId name~$keyword @each=resCoupon"},
            {"taoHoliday", "banners", "list settings groupKey=App.tao.banner",
                    "appDestSettingList", "list settings groupKey=App.tao.dest",
                    "hotailEstateList", "list estates @each=card",
                    "lableInfoList", "list features",
                    "projectTypeList", "list types"},
            {"taoIndex", "banners", "list settings groupKey=App.tao.banner",
                    "features", "list features",
                    "types", "list types",
                    "scenics", "list dests",
                    "resorts", "list estates @each=card"},
            {"resort", "*", "detail estates id=$id",
                    "cottageList", "list cottages estateId=$id",
                    "collected", "exists favourites resortId=$id customerId=$me"},
            {"whatIs", "devolution", "value descriptions description type=DEVOLUTION",
                    "timeSharing", "value descriptions description type=TIMESHARING"},
            {"searchGuide", "features", "list features", "types", "list types", "scenics", "list dests"},
            {"keywordSearch", "resorts", "page estates name|dest.name~$keyword @each=card",
                    "recomResorts", "list estates groups=AppHome.choiceProject @each=card"},
            {"featureTabs", "*", "detail features id=$id", "features", "list features"},
            {"typeTabs", "*", "detail types id=$id", "types", "list types"},
            {"helpCenter", "helpCenterTypeList", "list helpTopics"},
            {"booking", "*", "detail estates id=$resortId", "city", "value users city id=$me", "cities", "list dests @pick=name",
                    "mobile", "value users mobile id=$me", "name", "value users name id=$me"},
            {"favourite", "*", "first estates id=$item.resortId @each=card"},
            {"inviteRecord", "point", "sum pointsLog score customerId=$user type=INVITE",
                    "details", "list invitations inviterId=$user"},
            {"invitation", "invitationDescription", "$item.value"},
            {"exchangePlay", "playUlr", "$item.value"},
            {"homeHot", "banners", "list settings groupKey=AppHome.banner",
                    "stories", "list stories @sort=-createDate @limit=3",
                    "hotList", "list estates groups=AppHome.choiceProject @each=card"},
            {"package", "*", "detail estates id=$id @each=card",
                    "subRoomList", "call stay estate $id"},
            {"confirmCottage", "*", "detail cottages id=$cottageId", "resort", "first estates id=$item.estateId",
                    "defultContact", "first contacts customerId=$user"},
    };

    static List<Route> table() {
        List<Route> out = new ArrayList<Route>();
        for (String line : TABLE) {
            int arrow = line.indexOf("=>");
            String head = line.substring(0, arrow).trim();
            int sp = head.indexOf(' ');
            out.add(new Route(head.substring(0, sp), head.substring(sp + 1).trim(), line.substring(arrow + 2).trim()));
        }
        return out;
    }

    static Map<String, JsonObject> views() {
        Map<String, JsonObject> out = new LinkedHashMap<String, JsonObject>();
        for (Object[] v : VIEWS) {
            JsonObject spec = new JsonObject();
            for (int i = 1; i + 1 < v.length; i += 2) {
                spec.add((String) v[i], new JsonPrimitive((String) v[i + 1]));
            }
            out.put((String) v[0], spec);
        }
        return out;
    }

    static Route find(List<Route> routes, String method, String name) {
        for (Route r : routes) {
            if (r.method.equals(method) && r.segs.length == 1 && r.segs[0].equals(name)) {
                return r;
            }
        }
        return null;
    }

    /** The route matching the path after dropping 0..3 leading segments (a host prefix); fewest variables wins. */
    static Match match(List<Route> routes, String method, List<String> segs) {
        for (int skip = 0; skip <= Math.min(3, segs.size()); skip++) {
            Match best = null;
            int bestVars = Integer.MAX_VALUE;
            for (Route r : routes) {
                if ("RPC".equals(r.method) || !(r.method.equals("ANY") || r.method.equals(method))) {
                    continue;
                }
                if (r.segs.length != segs.size() - skip) {
                    continue;
                }
                Match m = new Match();
                int vars = 0;
                boolean ok = true;
                for (int i = 0; i < r.segs.length && ok; i++) {
                    String p = r.segs[i];
                    String s = segs.get(skip + i);
                    if (p.startsWith("{") && p.endsWith("}")) {
                        m.vars.put(p.substring(1, p.length() - 1), s);
                        vars++;
                    } else {
                        ok = p.equals(s);
                    }
                }
                if (ok && vars < bestVars) {
                    m.route = r;
                    best = m;
                    bestVars = vars;
                }
            }
            if (best != null) {
                return best;
            }
        }
        return null;
    }
}
