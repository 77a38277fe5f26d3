/*
 * Injects a BrandsListBusinessPresenter into a BrandsListBusinessActivity's mPresenter field.
 * injectMembers obtains the presenter from the provider and the static injectMPresenter writes it,
 * the same presenter type the add-brands screen receives.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.BrandsListBusinessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandsListBusinessActivity_MembersInjector implements MembersInjector<BrandsListBusinessActivity> {
  private final Provider<BrandsListBusinessPresenter> mPresenterProvider;

  /**
   * The constructor only stores the provider; no presenter is requested until injectMembers runs.
   */
  public BrandsListBusinessActivity_MembersInjector(
      Provider<BrandsListBusinessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrandsListBusinessActivity> create(
      Provider<BrandsListBusinessPresenter> mPresenterProvider) {
    return new BrandsListBusinessActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * One provider call per injection, so calling again may replace the field with another object.
   */
  @Override
  public void injectMembers(BrandsListBusinessActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * No null check: whatever is passed, null included, becomes the field value.
   */
  public static void injectMPresenter(BrandsListBusinessActivity instance,
      BrandsListBusinessPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
