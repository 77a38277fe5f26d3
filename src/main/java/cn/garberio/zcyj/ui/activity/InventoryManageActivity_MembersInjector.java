/*
 * Supplies an InventoryManageActivity with its InventoryManagePresenter: the stored Provider is
 * read in injectMembers and the result is handed to the static injectMPresenter.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.InventoryManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryManageActivity_MembersInjector implements MembersInjector<InventoryManageActivity> {
  /**
   * Final and set once in the constructor. Each injection reads it through get instead of caching
   * a presenter here.
   */
  private final Provider<InventoryManagePresenter> mPresenterProvider;

  public InventoryManageActivity_MembersInjector(Provider<InventoryManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InventoryManageActivity> create(Provider<InventoryManagePresenter> mPresenterProvider) {
    return new InventoryManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InventoryManageActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InventoryManageActivity instance, InventoryManagePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
