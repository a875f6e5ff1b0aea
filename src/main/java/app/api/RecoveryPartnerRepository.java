/*
 * Finds the recovery partner to show for a bike. If billing is configured, the bike is fetched,
 * its active insurances are loaded, and partners are requested with a flag that is true only when
 * at least one insurance exists. Otherwise partners are requested with the flag false. In both
 * cases fetchPartner2 emits the first partner of each non-empty list.
 */
package app.api;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.RecoveryPartner;

import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import drarorio.facade.Billing;
import drarorio.facade.RestKit;

public final class RecoveryPartnerRepository {
   private static final ObservableSource fetchPartnerForBike(RecoveryPartnerRepository repository, Bike it) {
      Observable insurances = (new InsuranceRepository()).getActiveInsurance(it.getId());
      Function1 checkPartner = (Function1<List, ObservableSource>) list -> fetchPartnerIfInsured(repository, list);
      return insurances.flatMap(item -> applyPartnerCheck(checkPartner, item));
   }

   /**
    * Any active insurance, whatever its contents, sets the flag; an empty list gives false.
    */
   private static final ObservableSource fetchPartnerIfInsured(RecoveryPartnerRepository repository, List list) {
      boolean hasInsurance;
      if (!list.isEmpty()) {
         hasInsurance = true;
      } else {
         hasInsurance = false;
      }

      return repository.fetchPartner2(hasInsurance);
   }

   private static final ObservableSource applyPartnerCheck(Function1 function, Object value) {
      return (ObservableSource)function.invoke(value);
   }

   private static final ObservableSource applyPartnerFetch(Function1 function, Object value) {
      return (ObservableSource)function.invoke(value);
   }

   private static final RecoveryPartner firstPartner(List partners) {
      return (RecoveryPartner)(partners.size() > 0 ? partners.get(0) : null);
   }

   private static final RecoveryPartner applyFirstPartner(Function1 function, Object value) {
      return (RecoveryPartner)function.invoke(value);
   }

   public final Observable<RecoveryPartner> getRecoveryPartner(int bikeId) {
      Observable partner;
      // Without billing there is no insurance lookup and no bike fetch, and the flag is always
      // false.
      if (Billing.accessor.isConfigured()) {
         Observable bike = RestKit.accessor.getCalls().fetchBikeWithId(bikeId);
         Function1 fetchForBike = (Function1<Bike, ObservableSource>) fetched -> fetchPartnerForBike(this, fetched);
         partner = bike.flatMap(item -> applyPartnerFetch(fetchForBike, item));
      } else {
         partner = this.fetchPartner2(false);
      }

      return partner;
   }

   public final Observable<RecoveryPartner> fetchPartner2(boolean showPartnerForChecking) {
      Observable partners = RestKit.accessor.getCalls().fetchPartner(showPartnerForChecking);
      Function1 pickFirst = (Function1<List, RecoveryPartner>) list -> firstPartner(list);
      // The filter drops empty lists, so an empty response emits nothing rather than a null
      // partner. map then keeps element 0 of each remaining list.
      Observable partner = partners.filter(item -> !((List) item).isEmpty()).map(item -> applyFirstPartner(pickFirst, item));
      return partner;
   }
}
