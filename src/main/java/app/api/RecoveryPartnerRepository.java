package app.api;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.RecoveryPartner;

import functions.Consumer;

import io.reactivex.m_2;
import io.reactivex.r_2;

import java.util.List;

import drarorio.facade.Billing;
import drarorio.facade.RestKit;

public final class RecoveryPartnerRepository {
   /**
    * Partner lookup depends on whether the bike has any active insurance.
    */
   private static final r_2 fetchPartnerForBike(RecoveryPartnerRepository repository, Bike it) {
      m_2 insurances = (new InsuranceRepository()).getActiveInsurance(it.getId());
      Consumer checkPartner = (Consumer<List, r_2>) list -> fetchPartnerIfInsured(repository, list);
      return insurances.flatMap(item -> applyPartnerCheck(checkPartner, item));
   }

   private static final r_2 fetchPartnerIfInsured(RecoveryPartnerRepository repository, List list) {
      boolean hasInsurance;
      // Any non-empty insurance list counts as insured.
      if (!list.isEmpty()) {
         hasInsurance = true;
      } else {
         hasInsurance = false;
      }

      return repository.fetchPartner2(hasInsurance);
   }

   private static final r_2 applyPartnerCheck(Consumer function, Object value) {
      return (r_2)function.invoke(value);
   }

   private static final r_2 applyPartnerFetch(Consumer function, Object value) {
      return (r_2)function.invoke(value);
   }

   private static final RecoveryPartner firstPartner(List partners) {
      // Only the first partner is used. An empty list maps to null.
      return (RecoveryPartner)(partners.size() > 0 ? partners.get(0) : null);
   }

   private static final RecoveryPartner applyFirstPartner(Consumer function, Object value) {
      return (RecoveryPartner)function.invoke(value);
   }

   public final m_2<RecoveryPartner> getRecoveryPartner(int bikeId) {
      m_2 partner;
      // Without billing, insurance is never checked and partners are fetched with false.
      if (Billing.accessor.isAvailable()) {
         m_2 bike = RestKit.accessor.getApi().fetchBikeWithId(bikeId);
         Consumer fetchForBike = (Consumer<Bike, r_2>) fetched -> fetchPartnerForBike(this, fetched);
         partner = bike.flatMap(item -> applyPartnerFetch(fetchForBike, item));
      } else {
         partner = this.fetchPartner2(false);
      }

      return partner;
   }

   public final m_2<RecoveryPartner> fetchPartner2(boolean showPartnerForChecking) {
      m_2 partners = RestKit.accessor.getApi().fetchPartner(showPartnerForChecking);
      Consumer pickFirst = (Consumer<List, RecoveryPartner>) list -> firstPartner(list);
      m_2 partner = partners.map(item -> applyFirstPartner(pickFirst, item));
      return partner;
   }
}
