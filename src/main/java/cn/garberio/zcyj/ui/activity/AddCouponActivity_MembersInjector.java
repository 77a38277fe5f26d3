/*
 * Wires an AddCouponPresenter into an AddCouponActivity's mPresenter field. injectMembers gets the
 * presenter from its provider, and the static injectMPresenter performs the assignment.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.AddCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCouponActivity_MembersInjector implements MembersInjector<AddCouponActivity> {
  private final Provider<AddCouponPresenter> mPresenterProvider;

  public AddCouponActivity_MembersInjector(Provider<AddCouponPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddCouponActivity> create(
      Provider<AddCouponPresenter> mPresenterProvider) {
    return new AddCouponActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Each injection queries the provider anew, so calling this twice may store a different
   * presenter.
   */
  @Override
  public void injectMembers(AddCouponActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A null presenter is assigned as given; nothing here validates it.
   */
  public static void injectMPresenter(AddCouponActivity instance,
      AddCouponPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
