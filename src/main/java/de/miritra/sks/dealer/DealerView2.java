/*
 * Display callbacks the dealer presenter drives: loading and content states, dealer details, a
 * badge and the favorite flag.
 */
package de.miritra.sks.dealer;

public interface DealerView2 {

    void showProgress();

    void showEmpty();

    void hideProgress();

    void showContent();

    void showDealer(Dealer dealer);

    void showMyDealerBadge();

    void setFavorite(boolean isFavorite);
}
