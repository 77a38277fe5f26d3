/*
 * Gives an AddBrandsActivity its mPresenter, typed as BrandsListBusinessPresenter. injectMembers
 * obtains the presenter from the provider and passes it to injectMPresenter, which writes the
 * field.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.BrandsListBusinessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBrandsActivity_MembersInjector implements MembersInjector<AddBrandsActivity> {
  private final Provider<BrandsListBusinessPresenter> mPresenterProvider;

  /**
   * The provider is stored unchanged and only queried later, when injectMembers runs.
   */
  public AddBrandsActivity_MembersInjector(
      Provider<BrandsListBusinessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddBrandsActivity> create(
      Provider<BrandsListBusinessPresenter> mPresenterProvider) {
    return new AddBrandsActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider is called once per injection, and its result goes straight into the field.
   */
  @Override
  public void injectMembers(AddBrandsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter must not be private; a null value is written without
   * complaint.
   */
  public static void injectMPresenter(AddBrandsActivity instance,
      BrandsListBusinessPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
