/*
 * Presents three membership types as cards in a swipeable gallery. Below the gallery it shows the
 * benefit panel for the selected card and a join button, which is hidden when the user already
 * holds that membership. The three membership flags come from preferences and feed both the card
 * entities and the button's visibility. Gallery positions 0, 1 and 2 are the year card, rights and
 * company cards, in the order built by buildCardEntities and expected by onPageSelected. The
 * button's text records which card is current, and onClick uses that text to choose the next
 * screen.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.model.mine.MemberTypeCardEntity;
import com.mellevia.ws.vacation.controller.ActiveGuideActivity;
import com.mellevia.ws.widget.GalleryMemberCard;

import java.util.ArrayList;
import java.util.List;

public class MemberTypeActivity extends WBaseActivity{

    @Bind(R.id.tv_become_member)
    TextView becomeMember;
    @Bind(R.id.ll_company_member)
    LinearLayout ll_company_member;
    @Bind(R.id.ll_rights_member)
    LinearLayout ll_rights_member;
    @Bind(R.id.ll_year_card_member)
    LinearLayout ll_year_card_member;
    @Bind(R.id.gmc_card)
    GalleryMemberCard galleryMemberCard;

    boolean enterpriseMember;
    boolean yearCardMember;
    boolean rightsExchangeMember;
    int initialPage;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_member_type);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            // The default 2 applies only when extras exist but lack the key. With no extras,
            // initialPage stays 0 and none of the branches at the end of this method run.
            initialPage = bundle.getInt("param", 2);
        }
        // These flags must be read before buildCardEntities, because the entities copy their
        // values when they are built.
        enterpriseMember = mPreferences.getPrefBoolean("PKEY_IS_ENTERPRISE");
        yearCardMember = mPreferences.getPrefBoolean("PKEY_IS_YEAR_CARD");
        rightsExchangeMember = mPreferences.getPrefBoolean("PKEY_IS_RIGHTS_EXCHANGE");

        galleryMemberCard.setShowPoint(true);
        galleryMemberCard.setViewData(buildCardEntities());
        galleryMemberCard.setPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each case shows one panel, sets the button text that onClick later matches, and
                // hides the button if the user already holds that membership.
                switch (position) {
                    case 0:
                        showOnlyCard(ll_year_card_member ,ll_rights_member,ll_company_member);
                        becomeMember.setText("成为我享通惠卡会员");
                        if(yearCardMember) {
                            becomeMember.setVisibility(View.GONE);
                        }
                        else {
                            becomeMember.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        showOnlyCard(ll_rights_member,ll_year_card_member,ll_company_member);
                        becomeMember.setText("成为我享联盟会员");
                        if(rightsExchangeMember)
                            becomeMember.setVisibility(View.GONE);
                        else {
                            becomeMember.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        showOnlyCard(ll_company_member,ll_rights_member,ll_year_card_member);
                        becomeMember.setText("成为企业会员");
                        if(enterpriseMember)
                            becomeMember.setVisibility(View.GONE);
                        else {
                            becomeMember.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        /**
         * 根据flag 指定跳转的页面
         */
        if (initialPage == 1){
            // A value of 1 shows the year-card panel and button directly and does not move the
            // gallery. Values 2 and 3 call setSelectPosition with 1 and 2, which is the value
            // minus one.
            showOnlyCard(ll_year_card_member,ll_rights_member,ll_company_member);
            becomeMember.setText("成为我享通惠卡会员");
            if(yearCardMember)
                becomeMember.setVisibility(View.GONE);
            else {
                becomeMember.setVisibility(View.VISIBLE);
            }
        }else if(initialPage == 2){
            galleryMemberCard.setSelectPosition(1);
        }else if(initialPage == 3){
            galleryMemberCard.setSelectPosition(2);
        }
    }


    @OnClick(R.id.tv_become_member)
    void onClick(View v){
        switch(v.getId()){
            case R.id.tv_become_member:
                /**
                 * 判断是那种卡
                 */
                String member = becomeMember.getText().toString();
                if ("成为我享联盟会员".equals(member)){
                    Bundle bundle = new Bundle();
                    bundle.putString("param","1");
                    ActivityUtils.startNewActivity(context, ActiveGuideActivity.class, bundle);
                } else if ("成为我享通惠卡会员".equals(member)){
                    ActivityUtils.startNewActivity(context, PurchaseTourCardActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("param","2");
                    ActivityUtils.startNewActivity(context, ActiveGuideActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Makes the first layout visible and hides the other two, so exactly one benefit panel shows.
     */
    private void showOnlyCard(LinearLayout onlyShowLayout,LinearLayout hiddenOneLayout,LinearLayout hiddenAnotherLayout){
        onlyShowLayout.setVisibility(View.VISIBLE);
        hiddenOneLayout.setVisibility(View.GONE);
        hiddenAnotherLayout.setVisibility(View.GONE);
    }

    /**
     * The list order sets the gallery positions: year card at 0, rights at 1, company at 2.
     * onPageSelected and the setSelectPosition calls depend on this order.
     */
    private List<MemberTypeCardEntity> buildCardEntities() {
        List<MemberTypeCardEntity> list = new ArrayList<MemberTypeCardEntity>();
        MemberTypeCardEntity yearCardEntity = new MemberTypeCardEntity();
        yearCardEntity.setType("yearMember");
        yearCardEntity.setMember(yearCardMember);
        list.add(yearCardEntity);
        MemberTypeCardEntity rightsMemberEntity = new MemberTypeCardEntity();
        rightsMemberEntity.setType("rightsMember");
        rightsMemberEntity.setMember(rightsExchangeMember);
        list.add(rightsMemberEntity);
        MemberTypeCardEntity enterpriseMemberEntity = new MemberTypeCardEntity();
        enterpriseMemberEntity.setType("companyMember");
        enterpriseMemberEntity.setMember(enterpriseMember);
        list.add(enterpriseMemberEntity);
        return list;
    }

}
