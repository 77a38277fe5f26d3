/*
 * Injects a ChoseProductPresenter into the mPresenter field of a ChoseProductActivity.
 * injectMembers draws from the stored provider and delegates the assignment to injectMPresenter.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.ChoseProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoseProductActivity_MembersInjector implements MembersInjector<ChoseProductActivity> {
  private final Provider<ChoseProductPresenter> mPresenterProvider;

  public ChoseProductActivity_MembersInjector(Provider<ChoseProductPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChoseProductActivity> create(
      Provider<ChoseProductPresenter> mPresenterProvider) {
    return new ChoseProductActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * One provider lookup per call; the result replaces any earlier field value.
   */
  @Override
  public void injectMembers(ChoseProductActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, which needs package visibility; a null argument is stored without
   * complaint.
   */
  public static void injectMPresenter(ChoseProductActivity instance,
      ChoseProductPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
