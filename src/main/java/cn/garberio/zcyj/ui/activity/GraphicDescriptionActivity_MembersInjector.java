/*
 * Injects a GraphicDescriptionActivity with a GraphicDescriptionPresenter taken from the Provider
 * stored at construction. injectMembers does the lookup, and the static injectMPresenter does only
 * the field write.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.GraphicDescriptionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GraphicDescriptionActivity_MembersInjector implements MembersInjector<GraphicDescriptionActivity> {
  private final Provider<GraphicDescriptionPresenter> mPresenterProvider;

  public GraphicDescriptionActivity_MembersInjector(Provider<GraphicDescriptionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GraphicDescriptionActivity> create(Provider<GraphicDescriptionPresenter> mPresenterProvider) {
    return new GraphicDescriptionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GraphicDescriptionActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static and separate from injectMembers, so a presenter obtained elsewhere can be set. A
   * repeated call replaces the earlier one.
   */
  public static void injectMPresenter(GraphicDescriptionActivity instance, GraphicDescriptionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
