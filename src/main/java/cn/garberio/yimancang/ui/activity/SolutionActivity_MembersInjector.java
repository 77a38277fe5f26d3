/*
 * Injects SolutionActivity's mPresenter with a SolutionPresenter from the provider kept at
 * construction, once per Dagger member injection.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.SolutionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SolutionActivity_MembersInjector implements MembersInjector<SolutionActivity> {
  private final Provider<SolutionPresenter> mPresenterProvider;

  public SolutionActivity_MembersInjector(Provider<SolutionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SolutionActivity> create(Provider<SolutionPresenter> mPresenterProvider) {
    return new SolutionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SolutionActivity instance) {
    // Each call asks the provider anew; the provider's scope decides if the result is shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SolutionActivity instance, SolutionPresenter mPresenter) {
    // Direct assignment, so the field must stay non-private.
    instance.mPresenter = mPresenter;
  }
}
