/*
 * Abstract base whose two untyped fields take different roles depending on which constructor ran.
 * They can hold a broadcast receiver and its host, a Context and model class for Glide file
 * loaders, a context and a menu-item adapter cache, or a request handler. Each method casts the
 * fields to the types its role needs, so a caller must pair a constructor with the matching
 * methods. register always removes any earlier receiver before registering a new one for the
 * subclass's intent filter.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.MenuItem;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.io.File;

public abstract class ReceiverBinding implements RequestSource, ModelLoaderFactory {
  public Object receiver;
  public Object context;

  public ReceiverBinding(Context context) {
    this.receiver = context;
  }

  public ReceiverBinding(PopupHost activityWrapper) {
    this.context = activityWrapper;
  }

  public ReceiverBinding(ScanContext cvNativeViewFactory) {
    this.receiver = cvNativeViewFactory;
    // The receiver field holds the scan context, and the context field holds a
    // com.google.zxing.oned.rss.expanded.decoders.b object constructed from it.
    this.context = new com.google.zxing.oned.rss.expanded.decoders.b(cvNativeViewFactory);
  }

  public ReceiverBinding(Context context, Class cls) {
    this.receiver = context;
    this.context = cls;
  }

  public abstract void start();

  @Override // unnamed.ModelLoaderFactory
  public ModelLoader buildLoader(DeleteAccountBinding multiModelLoaderFactory) {
    Class cls = (Class) this.context;
    // Requires the (Context, Class) constructor. It builds a FileLoaderFactory from the Context,
    // loaders for File and Uri models that produce cls, and cls itself.
    return new FileLoaderFactory((Context) this.receiver, multiModelLoaderFactory.build(File.class, cls), multiModelLoaderFactory.build(Uri.class, cls), cls);
  }

  public abstract IntentFilter createIntentFilter();

  public abstract com.helpshift.network.c createRequest(PersonPropertyBuilder httpMessage);

  public abstract int getReceiverId();

  public abstract String readResult() throws FormatException, NotFoundException;

  public MenuItem wrapMenuItem(MenuItem menuItem) {
    // Items that are not a MenuItemWrapper are returned unchanged and are not cached.
    if (!(menuItem instanceof MenuItemWrapper)) {
      return menuItem;
    }
    MenuItemWrapper supportMenuItem = (MenuItemWrapper) menuItem;
    // The cache map is created on first use. An existing entry is reused, so each MenuItemWrapper
    // gets a single MenuItemAdapter for the lifetime of the map.
    if (((ItemMap) this.context) == null) {
      this.context = new ItemMap(0);
    }
    MenuItem menuItem2 = (MenuItem) ((ItemMap) this.context).get(supportMenuItem);
    if (menuItem2 == null) {
      MenuItemAdapter menuItemAdapter = new MenuItemAdapter((Context) this.receiver, supportMenuItem);
      ((ItemMap) this.context).put(supportMenuItem, menuItemAdapter);
      return menuItemAdapter;
    }
    return menuItem2;
  }

  public void unregister() {
    ReceiverCallback readFilterReceiver = (ReceiverCallback) this.receiver;
    if (readFilterReceiver != null) {
      // Android throws IllegalArgumentException for a receiver that is not registered. Ignoring it
      // lets unregister be called repeatedly.
      try {
        ((PopupHost) this.context).appContext.unregisterReceiver(readFilterReceiver);
      } catch (IllegalArgumentException unused) {
      }
      this.receiver = null;
    }
  }

  public void register() {
    // Any previous registration is dropped first, which leaves the receiver field null, so a fresh
    // ReceiverCallback is created below.
    unregister();
    IntentFilter createIntentFilter = createIntentFilter();
    // An intent filter with no actions leaves nothing registered.
    if (createIntentFilter.countActions() == 0) {
      return;
    }
    if (((ReceiverCallback) this.receiver) == null) {
      this.receiver = new ReceiverCallback(this, 0);
    }
    ((PopupHost) this.context).appContext.registerReceiver((ReceiverCallback) this.receiver, createIntentFilter);
  }

  @Override // unnamed.RequestSource
  public ResultEntry performRequest(PersonPropertyBuilder httpMessage) {
    com.helpshift.network.c createRequest = createRequest(httpMessage);
    ((com.helpshift.network.b) this.context).getClass();
    // Builds the subclass's request and returns the result of com.helpshift.network.b.a for it.
    // The context field must hold a com.helpshift.network.b instance.
    return com.helpshift.network.b.a(createRequest);
  }

  public ReceiverBinding() {
  }
}
