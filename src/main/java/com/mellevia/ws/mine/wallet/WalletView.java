/*
 * Callbacks a wallet screen implements: it receives the profile and the rows, and learns how a
 * refresh ended.
 */
package com.mellevia.ws.mine.wallet;

import com.mellevia.ws.mine.model.UserInfo;
import com.mellevia.ws.model.mine.WalletItem;

import java.util.List;

public interface WalletView {
    void showWallet(UserInfo userInfo, List<WalletItem> data);

    void onRefreshStart();

    void onRefreshSuccess();

    void onRefreshFailure();
}
