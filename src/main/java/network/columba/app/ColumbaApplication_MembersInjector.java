/*
 * Builds ColumbaApplication_MembersInjector from 23 providers through create, then fills a
 * ColumbaApplication instance in injectMembers: it asks each provider for a value and hands it to
 * a matching static setter that writes one field. Every method first fetches a shared boolean
 * probe array from ColumbaApplication_MembersInjector_ProbeHolder and marks its own slot once its
 * work is done. The setter order in injectMembers follows the constructor's parameter order, not
 * the alphabetical field order. A provider that throws stops the sequence, and the fields set
 * before it keep their new values.
 */
package network.columba.app;

import dagger.MembersInjector;
import dagger.internal.Provider;

import network.columba.app.data.crypto.IdentityKeyProvider;
import network.columba.app.data.repository.ContactRepository;
import network.columba.app.data.repository.ConversationRepository;
import network.columba.app.data.repository.IdentityRepository;
import network.columba.app.repository.InterfaceRepository;
import network.columba.app.repository.SettingsRepository;
import network.columba.app.rns.api.RnsCore;
import network.columba.app.rns.api.RnsLxmf;
import network.columba.app.rns.api.RnsTelephony;
import network.columba.app.rns.api.RnsTransportAdmin;
import network.columba.app.service.AutoAnnounceManager;
import network.columba.app.service.IdentityResolutionManager;
import network.columba.app.service.IncomingCallPresenter;
import network.columba.app.service.MessageCollector;
import network.columba.app.service.PropagationNodeManager;
import network.columba.app.service.LocationSharingManager;
import network.columba.app.service.TelemetryCollectorManager;
import network.columba.app.service.manager.InterfaceTransportObserver;
import network.columba.app.service.manager.RnsTransportRecoveryManager;
import network.columba.app.startup.ConfigApplyFlagManager;
import network.columba.app.startup.ServiceIdentityVerifier;
import network.columba.app.startup.StartupConfigLoader;
import network.columba.app.util.CrashReportManager;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Sets each of the 23 injected fields of ColumbaApplication from its provider. The setters write
 * the fields directly, so those fields must stay non-private and in this package for this class to
 * compile.
 */
public final class ColumbaApplication_MembersInjector implements MembersInjector<ColumbaApplication> {
    /**
     * Provider fields, one per injected type, are assigned once in the constructor and read on
     * each injectMembers call; their alphabetical declaration order has no effect on the order in
     * which injection runs.
     */
    private final Provider<AutoAnnounceManager> autoAnnounceManagerProvider;
    private final Provider<ConfigApplyFlagManager> configApplyFlagManagerProvider;
    private final Provider<ContactRepository> contactRepositoryProvider;
    private final Provider<ConversationRepository> conversationRepositoryProvider;
    private final Provider<CrashReportManager> crashReportManagerProvider;
    /**
     * Holds the provider of IdentityKeyProvider values; unlike the other fields its name has no
     * Provider suffix, so it matches its constructor parameter exactly.
     */
    private final Provider<IdentityKeyProvider> identityKeyProvider;
    private final Provider<IdentityRepository> identityRepositoryProvider;
    private final Provider<IdentityResolutionManager> identityResolutionManagerProvider;
    private final Provider<IncomingCallPresenter> incomingCallPresenterProvider;
    private final Provider<InterfaceRepository> interfaceRepositoryProvider;
    private final Provider<InterfaceTransportObserver> interfaceTransportObserverProvider;
    private final Provider<LocationSharingManager> locationSharingManagerProvider;
    private final Provider<MessageCollector> messageCollectorProvider;
    private final Provider<PropagationNodeManager> propagationNodeManagerProvider;
    private final Provider<RnsCore> rnsCoreProvider;
    private final Provider<RnsLxmf> rnsLxmfProvider;
    private final Provider<RnsTelephony> rnsTelephonyProvider;
    private final Provider<RnsTransportAdmin> rnsTransportAdminProvider;
    private final Provider<RnsTransportRecoveryManager> rnsTransportRecoveryManagerProvider;
    private final Provider<ServiceIdentityVerifier> serviceIdentityVerifierProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;
    private final Provider<StartupConfigLoader> startupConfigLoaderProvider;
    private final Provider<TelemetryCollectorManager> telemetryCollectorManagerProvider;

    /**
     * Private, so create is the way to build one. All 23 parameter types differ, so passing
     * providers in the wrong order fails to compile rather than wiring a value into the wrong
     * field.
     */
    private ColumbaApplication_MembersInjector(Provider<RnsCore> rnsCore, Provider<RnsLxmf> rnsLxmf, Provider<RnsTelephony> rnsTelephony, Provider<RnsTransportAdmin> rnsTransportAdmin, Provider<StartupConfigLoader> startupConfigLoader, Provider<ConfigApplyFlagManager> configApplyFlagManager, Provider<ServiceIdentityVerifier> serviceIdentityVerifier, Provider<MessageCollector> messageCollector, Provider<IncomingCallPresenter> incomingCallPresenter, Provider<ConversationRepository> conversationRepository, Provider<ContactRepository> contactRepository, Provider<InterfaceRepository> interfaceRepository, Provider<AutoAnnounceManager> autoAnnounceManager, Provider<IdentityRepository> identityRepository, Provider<IdentityKeyProvider> identityKeyProvider, Provider<SettingsRepository> settingsRepository, Provider<IdentityResolutionManager> identityResolutionManager, Provider<PropagationNodeManager> propagationNodeManager, Provider<CrashReportManager> crashReportManager, Provider<TelemetryCollectorManager> telemetryCollectorManager, Provider<InterfaceTransportObserver> interfaceTransportObserver, Provider<RnsTransportRecoveryManager> rnsTransportRecoveryManager, Provider<LocationSharingManager> locationSharingManager) {
        // The probe array is fetched before any assignment, so the first construction also
        // triggers the holder's one-time setup.
        boolean[] $jacocoInit = $jacocoInit();
        // Providers are stored as given with no null check; a null provider surfaces later, as a
        // NullPointerException when injectMembers calls get on it.
        this.rnsCoreProvider = rnsCore;
        this.rnsLxmfProvider = rnsLxmf;
        this.rnsTelephonyProvider = rnsTelephony;
        this.rnsTransportAdminProvider = rnsTransportAdmin;
        this.startupConfigLoaderProvider = startupConfigLoader;
        this.configApplyFlagManagerProvider = configApplyFlagManager;
        this.serviceIdentityVerifierProvider = serviceIdentityVerifier;
        this.messageCollectorProvider = messageCollector;
        this.incomingCallPresenterProvider = incomingCallPresenter;
        this.conversationRepositoryProvider = conversationRepository;
        this.contactRepositoryProvider = contactRepository;
        this.interfaceRepositoryProvider = interfaceRepository;
        this.autoAnnounceManagerProvider = autoAnnounceManager;
        this.identityRepositoryProvider = identityRepository;
        // Here the parameter has the field's exact name, so the this. prefix is what makes this a
        // field write; without it the parameter would be assigned to itself and the final field
        // would stay unset, which does not compile.
        this.identityKeyProvider = identityKeyProvider;
        this.settingsRepositoryProvider = settingsRepository;
        this.identityResolutionManagerProvider = identityResolutionManager;
        this.propagationNodeManagerProvider = propagationNodeManager;
        this.crashReportManagerProvider = crashReportManager;
        this.telemetryCollectorManagerProvider = telemetryCollectorManager;
        this.interfaceTransportObserverProvider = interfaceTransportObserver;
        this.rnsTransportRecoveryManagerProvider = rnsTransportRecoveryManager;
        this.locationSharingManagerProvider = locationSharingManager;
        // Probe 0 is marked after all 23 assignments, none of which can throw, so it is reached
        // whenever the probe fetch succeeds.
        $jacocoInit[0] = true;
    }

    /**
     * Pulls a value from each provider and writes it into instance; calling this again on the same
     * instance calls every provider again and overwrites all 23 fields. A null instance gets
     * through rnsCoreProvider.get() and then fails with NullPointerException inside injectRnsCore.
     */
    public void injectMembers(ColumbaApplication instance) {
        boolean[] $jacocoInit = $jacocoInit();
        // The provider's get runs before injectRnsCore is entered, so the get calls happen in this
        // same field order; an exception from get leaves this field and all later ones untouched.
        injectRnsCore(instance, this.rnsCoreProvider.get());
        // Probes 1 to 22 and 47 follow each step, so coverage shows how far a failed injection got.
        $jacocoInit[1] = true;
        injectRnsLxmf(instance, this.rnsLxmfProvider.get());
        $jacocoInit[2] = true;
        injectRnsTelephony(instance, this.rnsTelephonyProvider.get());
        $jacocoInit[3] = true;
        injectRnsTransportAdmin(instance, this.rnsTransportAdminProvider.get());
        $jacocoInit[4] = true;
        injectStartupConfigLoader(instance, this.startupConfigLoaderProvider.get());
        $jacocoInit[5] = true;
        injectConfigApplyFlagManager(instance, this.configApplyFlagManagerProvider.get());
        $jacocoInit[6] = true;
        injectServiceIdentityVerifier(instance, this.serviceIdentityVerifierProvider.get());
        $jacocoInit[7] = true;
        injectMessageCollector(instance, this.messageCollectorProvider.get());
        $jacocoInit[8] = true;
        injectIncomingCallPresenter(instance, this.incomingCallPresenterProvider.get());
        $jacocoInit[9] = true;
        injectConversationRepository(instance, this.conversationRepositoryProvider.get());
        $jacocoInit[10] = true;
        injectContactRepository(instance, this.contactRepositoryProvider.get());
        $jacocoInit[11] = true;
        injectInterfaceRepository(instance, this.interfaceRepositoryProvider.get());
        $jacocoInit[12] = true;
        injectAutoAnnounceManager(instance, this.autoAnnounceManagerProvider.get());
        $jacocoInit[13] = true;
        injectIdentityRepository(instance, this.identityRepositoryProvider.get());
        $jacocoInit[14] = true;
        injectIdentityKeyProvider(instance, this.identityKeyProvider.get());
        $jacocoInit[15] = true;
        injectSettingsRepository(instance, this.settingsRepositoryProvider.get());
        $jacocoInit[16] = true;
        injectIdentityResolutionManager(instance, this.identityResolutionManagerProvider.get());
        $jacocoInit[17] = true;
        injectPropagationNodeManager(instance, this.propagationNodeManagerProvider.get());
        $jacocoInit[18] = true;
        injectCrashReportManager(instance, this.crashReportManagerProvider.get());
        $jacocoInit[19] = true;
        injectTelemetryCollectorManager(instance, this.telemetryCollectorManagerProvider.get());
        $jacocoInit[20] = true;
        injectInterfaceTransportObserver(instance, this.interfaceTransportObserverProvider.get());
        $jacocoInit[21] = true;
        injectRnsTransportRecoveryManager(instance, this.rnsTransportRecoveryManagerProvider.get());
        $jacocoInit[22] = true;
        // This is the last step; reaching probe 47 means all 23 fields were assigned in this call.
        injectLocationSharingManager(instance, this.locationSharingManagerProvider.get());
        $jacocoInit[47] = true;
    }

    // Coverage probes, created once by the probe holder
    private static boolean[] $jacocoInit() {
        // The holder returns Object, so the cast restores the boolean[] from Offline.getProbes;
        // every method in this class reads and writes that one array.
        return (boolean[]) ColumbaApplication_MembersInjector_ProbeHolder.get();
    }

    /**
     * Public factory that forwards the 23 providers unchanged to the private constructor; it
     * builds a new injector on each call and keeps no reference to it.
     */
    public static MembersInjector<ColumbaApplication> create(Provider<RnsCore> rnsCore, Provider<RnsLxmf> rnsLxmf, Provider<RnsTelephony> rnsTelephony, Provider<RnsTransportAdmin> rnsTransportAdmin, Provider<StartupConfigLoader> startupConfigLoader, Provider<ConfigApplyFlagManager> configApplyFlagManager, Provider<ServiceIdentityVerifier> serviceIdentityVerifier, Provider<MessageCollector> messageCollector, Provider<IncomingCallPresenter> incomingCallPresenter, Provider<ConversationRepository> conversationRepository, Provider<ContactRepository> contactRepository, Provider<InterfaceRepository> interfaceRepository, Provider<AutoAnnounceManager> autoAnnounceManager, Provider<IdentityRepository> identityRepository, Provider<IdentityKeyProvider> identityKeyProvider, Provider<SettingsRepository> settingsRepository, Provider<IdentityResolutionManager> identityResolutionManager, Provider<PropagationNodeManager> propagationNodeManager, Provider<CrashReportManager> crashReportManager, Provider<TelemetryCollectorManager> telemetryCollectorManager, Provider<InterfaceTransportObserver> interfaceTransportObserver, Provider<RnsTransportRecoveryManager> rnsTransportRecoveryManager, Provider<LocationSharingManager> locationSharingManager) {
        boolean[] $jacocoInit = $jacocoInit();
        // The constructor fetches the probe array again; both reads return the array the holder
        // cached.
        ColumbaApplication_MembersInjector columbaApplication_MembersInjector = new ColumbaApplication_MembersInjector(rnsCore, rnsLxmf, rnsTelephony, rnsTransportAdmin, startupConfigLoader, configApplyFlagManager, serviceIdentityVerifier, messageCollector, incomingCallPresenter, conversationRepository, contactRepository, interfaceRepository, autoAnnounceManager, identityRepository, identityKeyProvider, settingsRepository, identityResolutionManager, propagationNodeManager, crashReportManager, telemetryCollectorManager, interfaceTransportObserver, rnsTransportRecoveryManager, locationSharingManager);
        // Probe 23 marks that create returned an injector; the constructor has already set probe 0
        // during this call.
        $jacocoInit[23] = true;
        return columbaApplication_MembersInjector;
    }

    /**
     * Each static setter, like this one, fetches the probe array, writes one field of instance and
     * sets its own probe, 24 through 46 in declaration order. The value is stored without checks,
     * so null is accepted and replaces whatever the field held.
     */
    public static void injectRnsCore(ColumbaApplication instance, RnsCore rnsCore) {
        boolean[] $jacocoInit = $jacocoInit();
        // instance must be non-null; a null instance throws NullPointerException here, after the
        // probe fetch but before probe 24 is set.
        instance.rnsCore = rnsCore;
        $jacocoInit[24] = true;
    }

    public static void injectRnsLxmf(ColumbaApplication instance, RnsLxmf rnsLxmf) {
        boolean[] $jacocoInit = $jacocoInit();
        instance.rnsLxmf = rnsLxmf;
        $jacocoInit[25] = true;
    }

    public static void injectRnsTelephony(ColumbaApplication instance, RnsTelephony rnsTelephony) {
        boolean[] $jacocoInit = $jacocoInit();
        instance.rnsTelephony = rnsTelephony;
        $jacocoInit[26] = true;
    }

    public static void injectRnsTransportAdmin(ColumbaApplication instance, RnsTransportAdmin rnsTransportAdmin) {
        boolean[] $jacocoInit = $jacocoInit();
        instance.rnsTransportAdmin = rnsTransportAdmin;
        $jacocoInit[27] = true;
    }

    public static void injectStartupConfigLoader(ColumbaApplication instance, StartupConfigLoader startupConfigLoader) {
        boolean[] $jacocoInit = $jacocoInit();
        instance.startupConfigLoader = startupConfigLoader;
        $jacocoInit[28] = true;
    }

    public static void injectConfigApplyFlagManager(ColumbaApplication instance, ConfigApplyFlagManager configApplyFlagManager) {
        boolean[] $jacocoInit = $jacocoInit();
        instance.configApplyFlagManager = configApplyFlagManager;
        $jacocoInit[29] = true;
    }

    public static void injectServiceIdentityVerifier(ColumbaApplication instance, ServiceIdentityVerifier serviceIdentityVerifier) {
        boolean[] $jacocoInit = $jacocoInit();
        instance.serviceIdentityVerifier = serviceIdentityVerifier;
        $jacocoInit[30] = true;
    }

    public static void injectMessageCollector(ColumbaApplication instance, MessageCollector messageCollector) {
        boolean[] $jacocoInit = $jacocoInit();
        instance.messageCollector = messageCollector;
        $jacocoInit[31] = true;
    }

    public static void injectIncomingCallPresenter(ColumbaApplication instance, IncomingCallPresenter incomingCallPresenter) {
        boolean[] $jacocoInit = $jacocoInit();
        instance.incomingCallPresenter = incomingCallPresenter;
        $jacocoInit[32] = true;
    }

    public static void injectConversationRepository(ColumbaApplication instance, ConversationRepository conversationRepository) {
        boolean[] $jacocoInit = $jacocoInit();
        instance.conversationRepository = conversationRepository;
        $jacocoInit[33] = true;
    }

    public static void injectContactRepository(ColumbaApplication instance, ContactRepository contactRepository) {
        boolean[] $jacocoInit = $jacocoInit();
        instance.contactRepository = contactRepository;
        $jacocoInit[34] = true;
    }

    public static void injectInterfaceRepository(ColumbaApplication instance, InterfaceRepository interfaceRepository) {
        boolean[] $jacocoInit = $jacocoInit();
        instance.interfaceRepository = interfaceRepository;
        $jacocoInit[35] = true;
    }

    public static void injectAutoAnnounceManager(ColumbaApplication instance, AutoAnnounceManager autoAnnounceManager) {
        boolean[] $jacocoInit = $jacocoInit();
        instance.autoAnnounceManager = autoAnnounceManager;
        $jacocoInit[36] = true;
    }

    public static void injectIdentityRepository(ColumbaApplication instance, IdentityRepository identityRepository) {
        boolean[] $jacocoInit = $jacocoInit();
        instance.identityRepository = identityRepository;
        $jacocoInit[37] = true;
    }

    /**
     * The target field is identityKeyProvider, the same name the provider field in this class
     * uses, though the two belong to different classes.
     */
    public static void injectIdentityKeyProvider(ColumbaApplication instance, IdentityKeyProvider identityKeyProvider) {
        boolean[] $jacocoInit = $jacocoInit();
        instance.identityKeyProvider = identityKeyProvider;
        $jacocoInit[38] = true;
    }

    public static void injectSettingsRepository(ColumbaApplication instance, SettingsRepository settingsRepository) {
        boolean[] $jacocoInit = $jacocoInit();
        instance.settingsRepository = settingsRepository;
        $jacocoInit[39] = true;
    }

    public static void injectIdentityResolutionManager(ColumbaApplication instance, IdentityResolutionManager identityResolutionManager) {
        boolean[] $jacocoInit = $jacocoInit();
        instance.identityResolutionManager = identityResolutionManager;
        $jacocoInit[40] = true;
    }

    public static void injectPropagationNodeManager(ColumbaApplication instance, PropagationNodeManager propagationNodeManager) {
        boolean[] $jacocoInit = $jacocoInit();
        instance.propagationNodeManager = propagationNodeManager;
        $jacocoInit[41] = true;
    }

    public static void injectCrashReportManager(ColumbaApplication instance, CrashReportManager crashReportManager) {
        boolean[] $jacocoInit = $jacocoInit();
        instance.crashReportManager = crashReportManager;
        $jacocoInit[42] = true;
    }

    public static void injectTelemetryCollectorManager(ColumbaApplication instance, TelemetryCollectorManager telemetryCollectorManager) {
        boolean[] $jacocoInit = $jacocoInit();
        instance.telemetryCollectorManager = telemetryCollectorManager;
        $jacocoInit[43] = true;
    }

    public static void injectInterfaceTransportObserver(ColumbaApplication instance, InterfaceTransportObserver interfaceTransportObserver) {
        boolean[] $jacocoInit = $jacocoInit();
        instance.interfaceTransportObserver = interfaceTransportObserver;
        $jacocoInit[44] = true;
    }

    public static void injectRnsTransportRecoveryManager(ColumbaApplication instance, RnsTransportRecoveryManager rnsTransportRecoveryManager) {
        boolean[] $jacocoInit = $jacocoInit();
        instance.rnsTransportRecoveryManager = rnsTransportRecoveryManager;
        $jacocoInit[45] = true;
    }

    /**
     * Setters use probes 24 to 46 and injectMembers ends at 47, so adding a field needs new probe
     * indices and a larger count in $jacocoInit(Object, String, Class).
     */
    public static void injectLocationSharingManager(ColumbaApplication instance, LocationSharingManager locationSharingManager) {
        boolean[] $jacocoInit = $jacocoInit();
        instance.locationSharingManager = locationSharingManager;
        $jacocoInit[46] = true;
    }

    /**
     * The three parameters are ignored; the result depends only on the fixed id, class name and
     * probe count passed to Offline.getProbes. The probe holder calls this once and caches what it
     * returns.
     */
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
        // The probe array has length 48 and the indices used run from 0 to 47. Any new probe index
        // must stay below 48, or the write throws ArrayIndexOutOfBoundsException.
        return Offline.getProbes(9159039768685003050L, "network/columba/app/ColumbaApplication_MembersInjector", 48);
    }
}
