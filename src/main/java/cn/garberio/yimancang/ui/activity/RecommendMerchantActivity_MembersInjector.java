/*
 * Lets Dagger supply a RecommendMerchantActivity's presenter. The constructor or create stores a
 * Provider, injectMembers fetches a RecommendMerchantPresenter from it, and injectMPresenter
 * writes that presenter into the activity's mPresenter field.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.RecommendMerchantPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendMerchantActivity_MembersInjector implements MembersInjector<RecommendMerchantActivity> {
  private final Provider<RecommendMerchantPresenter> mPresenterProvider;

  public RecommendMerchantActivity_MembersInjector(Provider<RecommendMerchantPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecommendMerchantActivity> create(Provider<RecommendMerchantPresenter> mPresenterProvider) {
    return new RecommendMerchantActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecommendMerchantActivity instance) {
    // The static injectMPresenter can also be called on its own to set the field with a presenter
    // the caller already holds.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RecommendMerchantActivity instance, RecommendMerchantPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
