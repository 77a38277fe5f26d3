/*
 * Writes a PropertyCostPresenter into a PropertyCostActivity's mPresenter. The Provider passed at
 * construction is queried on every injectMembers call.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.PropertyCostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyCostActivity_MembersInjector implements MembersInjector<PropertyCostActivity> {
  private final Provider<PropertyCostPresenter> mPresenterProvider;

  public PropertyCostActivity_MembersInjector(Provider<PropertyCostPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PropertyCostActivity> create(Provider<PropertyCostPresenter> mPresenterProvider) {
    return new PropertyCostActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PropertyCostActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a presenter obtained elsewhere can be set directly. Calling it again overwrites the
   * field.
   */
  public static void injectMPresenter(PropertyCostActivity instance, PropertyCostPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
