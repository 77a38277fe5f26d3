/*
 * Dagger members injector for ManagerIntroductionActivity. Each injectMembers call takes a fresh
 * value from the ManagerIntroductionPresenter provider and hands it to injectMPresenter, which
 * assigns the mPresenter field directly. The activity attaches itself to that presenter
 * afterwards, in onActivityInject.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ManagerIntroductionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagerIntroductionActivity_MembersInjector implements MembersInjector<ManagerIntroductionActivity> {
  private final Provider<ManagerIntroductionPresenter> mPresenterProvider;

  public ManagerIntroductionActivity_MembersInjector(Provider<ManagerIntroductionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManagerIntroductionActivity> create(Provider<ManagerIntroductionPresenter> mPresenterProvider) {
    return new ManagerIntroductionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManagerIntroductionActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ManagerIntroductionActivity instance, ManagerIntroductionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
