/*
 * Connects a TestFragment to its inflated views. It looks up two TextViews by id and stores them
 * in the fragment's fields, then attaches a debouncing click listener to eighteen buttons. The
 * button with id button calls the no-argument startTaowuHome, while button3 through button19 all
 * call the overload that takes the clicked View, which picks its target screen by that view's id.
 * unbind clears only the two TextView fields; the click listeners stay on their views.
 */
package com.mellevia.ws.tab.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

/**
 * T is bounded by TestFragment so the binder can write the package-visible fields tvTest and
 * locationView and call the package-visible click methods directly.
 */
public class TestFragment$$ViewBinder<T extends TestFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description in its message if the layout lacks the
    // id, so a layout without tv_test stops binding here before any field or listener is set.
    view = finder.findRequiredView(source, R.id.tv_test, "field 'tvTest'");
    // castView converts to the field's declared type, TextView; a view of another class under this
    // id makes binding fail with the same description.
    target.tvTest = finder.castView(view, R.id.tv_test, "field 'tvTest'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'locationView'");
    target.locationView = finder.castView(view, R.id.tv_location, "field 'locationView'");
    view = finder.findRequiredView(source, R.id.button, "method 'startTaowuHome'");
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // with a posted runnable, so a second tap on any of these buttons before that runnable runs is
    // dropped and only one activity starts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startTaowuHome();
      }
    });
    // From here on each listener forwards p0, the clicked view, and every one targets the same
    // overload, so the switch inside it is what tells button3 apart from button19; the description
    // string names the method, not the button.
    view = finder.findRequiredView(source, R.id.button3, "method 'startTaowuHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startTaowuHome(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button4, "method 'startTaowuHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startTaowuHome(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button5, "method 'startTaowuHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startTaowuHome(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button6, "method 'startTaowuHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startTaowuHome(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button7, "method 'startTaowuHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startTaowuHome(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button8, "method 'startTaowuHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startTaowuHome(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button9, "method 'startTaowuHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startTaowuHome(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button10, "method 'startTaowuHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startTaowuHome(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button11, "method 'startTaowuHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startTaowuHome(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button12, "method 'startTaowuHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startTaowuHome(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button13, "method 'startTaowuHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startTaowuHome(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button14, "method 'startTaowuHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startTaowuHome(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button15, "method 'startTaowuHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startTaowuHome(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button16, "method 'startTaowuHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startTaowuHome(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button17, "method 'startTaowuHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startTaowuHome(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button18, "method 'startTaowuHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startTaowuHome(p0);
      }
    });
    // Last of the seventeen View-taking bindings, button3 through button19, matching the ids
    // listed in the fragment's OnClick annotation.
    view = finder.findRequiredView(source, R.id.button19, "method 'startTaowuHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startTaowuHome(p0);
      }
    });
  }

  /**
   * Nulls only the two view fields so the fragment stops holding them; the click listeners are not
   * removed and remain on views whose listeners still reference target.
   */
  @Override public void unbind(T target) {
    target.tvTest = null;
    target.locationView = null;
  }
}
