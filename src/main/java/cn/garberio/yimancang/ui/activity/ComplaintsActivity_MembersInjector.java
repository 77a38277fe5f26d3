/*
 * Writes a ComplaintsPresenter into a ComplaintsActivity's mPresenter field. The provider given to
 * the constructor or to create is kept as it is. Each injectMembers call takes one value from it
 * and assigns that value through injectMPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ComplaintsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplaintsActivity_MembersInjector implements MembersInjector<ComplaintsActivity> {
  private final Provider<ComplaintsPresenter> mPresenterProvider;

  public ComplaintsActivity_MembersInjector(Provider<ComplaintsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ComplaintsActivity> create(Provider<ComplaintsPresenter> mPresenterProvider) {
    return new ComplaintsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ComplaintsActivity instance) {
    // The provider is read here, at injection time, not when this object is built.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ComplaintsActivity instance, ComplaintsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
