package app.api;

import drarorio.facade.RestKit;

import com.privalio.drarorio.sdk.data.CaseStatus;
import com.privalio.drarorio.sdk.data.BranoVo;
import com.privalio.drarorio.sdk.data.BranoVoLink;
import com.privalio.drarorio.sdk.data.BranoVoPoliceId;
import com.privalio.drarorio.sdk.data.pagination.Envelope;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Repository for theft case operations.
 */
public final class BranoVoRepository {

  /** Fetch all theft cases of the given bike, newest first. */
  public Observable<List<BranoVo>> fetchCases(int bikeId) {
    // For bike 42 the filter is "or;bike_id;eq;42".
    final String filter = "or;bike_id;eq;" + bikeId;
    return RestKit.accessor.getCalls()
        .fetchAllTheftCases(filter, "report_date;desc")
        .map(Envelope::getData);
  }

  /** Fetch single theft case by bike. Returns the first case of a non-empty list. */
  public Single<BranoVo> fetchSingleCase(int bikeId) {
    // An empty list is dropped, so singleOrError signals NoSuchElementException instead of a case.
    // More than one emitted list also ends in an error.
    return fetchCases(bikeId).filter(list -> !list.isEmpty()).singleOrError().map(list -> list.get(0));
  }

  /** Create a new theft case. */
  public Observable<BranoVo> createCase(BranoVo branoVo) {
    Intrinsics.checkNotNullParameter(branoVo, "BranoVo");
    return RestKit.accessor.getCalls().createBranoVo(branoVo);
  }

  /** Create a link for the theft case. */
  public Observable<BranoVoLink> createCaseLink(int bikeId) {
    return RestKit.accessor.getCalls().createBranoVoLink(bikeId);
  }

  /** Patch theft case with police case number. */
  public Observable<BranoVo> patchPoliceCase(int caseId, String policeId) {
    Intrinsics.checkNotNullParameter(policeId, "policeId");
    final BranoVoPoliceId poliCase = new BranoVoPoliceId(null, 1, null);
    // Only the police case number is set on the patch body.
    poliCase.setPoliceCaseNumber(policeId);

    return RestKit.accessor.getCalls().patchBranoVo(caseId, poliCase);
  }

  /** Cancel the theft case. */
  public Observable<BranoVo> cancelCase(int caseId, String reason) {
    Intrinsics.checkNotNullParameter(reason, "reason");
    final CaseStatus status = new CaseStatus(null, null, null, 7, null);
    // The reason text is sent as the case status value.
    status.setCaseStatus(reason);
    return RestKit.accessor.getCalls().cancelBranoVo(caseId, status);
  }
}
