/*
 * Concrete converter factory, injected as a singleton. It fills the base class's response
 * converter map with the game's domain converters and publishes its Gson through GsonProvider.
 * Both hooks run from the ServiceConverterFactory constructor after the serializer field is set,
 * which is why most converters here can be built from it. Both overrides are final, so every
 * service using this factory gets this same set of converters.
 */
package com.meldelix.words2.common.network;

import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.words2.chat.data.ChatMessageConverter;
import com.meldelix.words2.game.data.GameConverter;
import com.meldelix.words2.group.data.DiscoverUsersConverter;
import com.meldelix.words2.game.data.RemoteServiceResyncResultConverter;
import com.meldelix.words2.game.data.RemoteServiceSyncResultConverter;
import com.meldelix.words2.move.data.MoveConverter;
import com.meldelix.words2.presence.data.PresenceConverter;
import com.meldelix.words2.serialization.ISerializer;
import com.meldelix.words2.user.data.UserAccountDataObjectConverter;
import com.meldelix.words2.user.data.UserConverter;
import com.meldelix.words2.user.data.UsersConverter;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class WFServiceConverterFactory extends ServiceConverterFactory<ISerializer> {

  @Inject
  public WFServiceConverterFactory(ISerializer serializer, GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
    super(serializer, gsonAdapterFactoryProvider);
  }

  @Override
  protected final void configureGson(Gson gson) {
    // Register new gson with GsonProvider.
    GsonProvider.registerInstance("service_converter_gson_instance", gson);
  }

  @Override
  protected final void addCustomResponseConverters() {
    // The base hook is empty; because it runs first, any converter it added could be replaced by
    // one below with an equal key.
    super.addCustomResponseConverters();
    addCustomResponseConverter(new RemoteServiceSyncResultConverter(serializer));
    addCustomResponseConverter(new RemoteServiceResyncResultConverter(serializer));
    addCustomResponseConverter(new UserConverter(serializer));
    addCustomResponseConverter(new UsersConverter(serializer));
    addCustomResponseConverter(new GameConverter(serializer));
    addCustomResponseConverter(new MoveConverter(serializer));
    addCustomResponseConverter(new PresenceConverter(serializer));
    // The only domain converter here built without the serializer.
    addCustomResponseConverter(new UserAccountDataObjectConverter());
    addCustomResponseConverter(new ChatMessageConverter(serializer));
    addCustomResponseConverter(new DiscoverUsersConverter(serializer));

    // Generic non-stateful JSONObject converter.
    addCustomResponseConverter(new JSONObjectConverter());

    // A dictionary entry is read by its own JSON constructor; the caller sets the looked-up word.
    addCustomResponseConverter(new BaseJSONObjectConverter<Void, DictionaryDefinitions>(DictionaryDefinitions.class.getName(), null) {
      @Override
      protected DictionaryDefinitions parse(JSONObject entry) {
        return new DictionaryDefinitions(entry, null);
      }
    });
    addCustomResponseConverter(new BaseJSONObjectConverter<Void, DictionaryFrequencies>(DictionaryFrequencies.class.getName(), null) {
      @Override
      protected DictionaryFrequencies parse(JSONObject frequencies) {
        return new DictionaryFrequencies(frequencies);
      }
    });
  }

}
