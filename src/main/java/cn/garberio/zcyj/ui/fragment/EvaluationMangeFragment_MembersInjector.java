/*
 * Fills an EvaluationMangeFragment's mPresenter with an EvaluationMangePresenter. The constructor
 * and create only keep the provider, and each injectMembers call reads one presenter from it and
 * passes it to injectMPresenter.
 */
package cn.garberio.zcyj.ui.fragment;

import cn.garberio.zcyj.ui.presenter.EvaluationMangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationMangeFragment_MembersInjector implements MembersInjector<EvaluationMangeFragment> {
  private final Provider<EvaluationMangePresenter> mPresenterProvider;

  public EvaluationMangeFragment_MembersInjector(Provider<EvaluationMangePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EvaluationMangeFragment> create(Provider<EvaluationMangePresenter> mPresenterProvider) {
    return new EvaluationMangeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluationMangeFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Plain assignment, overwriting any earlier presenter; the field must be reachable from this
   * package.
   */
  public static void injectMPresenter(EvaluationMangeFragment instance, EvaluationMangePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
