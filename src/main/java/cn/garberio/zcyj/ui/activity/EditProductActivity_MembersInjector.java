/*
 * Sets an EditProductActivity's mPresenter from a Provider. create wraps the provider, and
 * injectMembers draws a presenter from it on each call and passes it to injectMPresenter, which
 * writes the field directly. The field must therefore be reachable from this package, and it stays
 * unset until injection runs.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.EditProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProductActivity_MembersInjector implements MembersInjector<EditProductActivity> {
  private final Provider<EditProductPresenter> mPresenterProvider;

  public EditProductActivity_MembersInjector(Provider<EditProductPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditProductActivity> create(Provider<EditProductPresenter> mPresenterProvider) {
    return new EditProductActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditProductActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a caller holding a presenter can set it without any Provider.
   */
  public static void injectMPresenter(EditProductActivity instance, EditProductPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
