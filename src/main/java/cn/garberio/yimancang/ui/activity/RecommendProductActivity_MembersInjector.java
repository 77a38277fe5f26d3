/*
 * Supplies a RecommendProductActivity with its presenter for Dagger. A Provider is stored at
 * construction, injectMembers draws one RecommendProductPresenter from it, and injectMPresenter
 * assigns it to the activity's mPresenter field.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.RecommendProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendProductActivity_MembersInjector implements MembersInjector<RecommendProductActivity> {
  private final Provider<RecommendProductPresenter> mPresenterProvider;

  public RecommendProductActivity_MembersInjector(Provider<RecommendProductPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecommendProductActivity> create(Provider<RecommendProductPresenter> mPresenterProvider) {
    return new RecommendProductActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecommendProductActivity instance) {
    // Only this one field is set on the activity.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RecommendProductActivity instance, RecommendProductPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
