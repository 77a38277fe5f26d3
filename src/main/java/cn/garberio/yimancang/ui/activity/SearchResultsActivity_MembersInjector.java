/*
 * Fills SearchResultsActivity's mPresenter from a Provider when Dagger injects the activity, which
 * happens inside onActivityInject before attachView is called. create and the constructor both
 * just keep the provider for later calls.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.SearchResultsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultsActivity_MembersInjector implements MembersInjector<SearchResultsActivity> {
  private final Provider<SearchResultsPresenter> mPresenterProvider;

  public SearchResultsActivity_MembersInjector(Provider<SearchResultsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchResultsActivity> create(Provider<SearchResultsPresenter> mPresenterProvider) {
    return new SearchResultsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchResultsActivity instance) {
    // Asks the provider on every call; whether that gives a new presenter or a shared one depends
    // on the provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SearchResultsActivity instance, SearchResultsPresenter mPresenter) {
    // Writes the field directly, so mPresenter must not be private.
    instance.mPresenter = mPresenter;
  }
}
