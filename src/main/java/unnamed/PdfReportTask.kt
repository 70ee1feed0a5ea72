/*
 * Runs one of two jobs, chosen by type, after casting its five untyped constructor values to the
 * types that job expects. Type 0 places an existing marker view over a chart highlight, clamped
 * inside its container. Any other type fills one inflated layout per view-model page and appends
 * each to the view model's page-view list, with a footer view after the last page. It then hands
 * that list and PDF and CSV paths in the app files directory to PdfShareTask, and logs the export.
 */
package unnamed

import android.content.ContextWrapper
import com.github.mikephil.charting.highlight.Highlight
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.FilterModel
import com.bellezo.app.framework.pdfresponse.PdfSepResponse
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.chart.ReportChart
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.io.File

/**
 * The casts in run give each value its role. For type 0 the values are, in order, Highlight,
 * FrameLayout, ChartMarkerOverlay, ReportChart and ItemBinding; for any other type they are
 * ArrayList, ReportViewModel, FilterModel, FragmentActivity and ByteValueBuilderA. A value of
 * another type makes its cast throw.
 */
class PdfReportTask(val data: Any?,val holder: Any?,val target: Any?,val view: KeyEvent.Callback?, val extra: Any?,val  type: Int) : Runnable {
	override fun run() {
		// 0 places the chart marker, any other type builds and exports the PDF pages
		when(this.type){
			0->{
						// These three casts are to non-null types, so a null target, view or extra
						// throws here, before the null checks below.
						val customMarkerView: ChartMarkerOverlay = this.target as ChartMarkerOverlay
						val reportLineChart: ReportChart = this.view as ReportChart
						val binding: ItemBinding = this.extra as ItemBinding
						// A null highlight or container ends the run early and leaves the marker's
						// position and visibility unchanged.
						val highlight = data as Highlight?
						if (highlight == null) return
						val container = holder as FrameLayout?
						if (container == null) return
						val containerHeight = container.getHeight()
						val containerWidth = container.width
						// Despite the name, this is half the marker width, using integer division.
						// The marker is shifted left by it and right by 25, then clamped to
						// between 0 and containerWidth minus markerWidth. For example, x 200 and
						// width 80 give 185; in a 300-wide container, any result above 220 becomes
						// 220.
						val customMarkerWidth: Int = customMarkerView.customMarkerView.width / 2
						var xTmp = highlight.x - customMarkerWidth+25
						if (xTmp < 0) {
							xTmp = 0.0f
						} else if (containerWidth - customMarkerView.customMarkerView.width < xTmp) {
							xTmp = (containerWidth - customMarkerView.customMarkerView.width).toFloat()
						}
						customMarkerView.customMarkerView.x = xTmp
						// The top edge sits the chart's height plus the anchor's height above the
						// container's bottom, e.g. 600 − 400 − 50 = 150.
						val yTmp = containerHeight - reportLineChart.height-binding.anchor.height
						customMarkerView.customMarkerView.y = yTmp.toFloat()
						customMarkerView.customMarkerView.visibility = View.VISIBLE

			}
			else->{
						val myTripOtoZenResponsesList = data as ArrayList<*>
						val pdfHeadingsViewModel = holder as ReportViewModel
						val filterModel = target as FilterModel
						val activity = view as FragmentActivity
						val reportPdfInterface = extra as ByteValueBuilderA
						// With no trips no page views are built, but the export below still runs.
						// DrmSessionHolder is told the list was empty.
						if (myTripOtoZenResponsesList.size > 0) {
							val pageCount = pdfHeadingsViewModel.getPages().size
							var pageNumberIndex = 0
							while (pageNumberIndex < pageCount) {
								val pdfSepResponse = pdfHeadingsViewModel.getPages()[pageNumberIndex] as PdfSepResponse
								val binding = CellInboxSimpleBinding.inflate(LayoutInflater.from(App.instance))
								val signatureLayout = binding.lnrSignature
								// parentNameExtra starts empty on every page, so the names are
								// rebuilt for each page.
								var parentNameExtra = ""
								val studentDriverName: String
								// For SD, the first entry of allLocalNameArrayList fills
								// txtParentName and the rest are joined with ", " into
								// parentNameExtra: A, B, C gives A and "B, C". For any other type
								// than SR or SD, the student name is blank and txtParentName is
								// not set.
								if (filterModel.userType == FilterModel.UserType.SR) {
									studentDriverName = filterModel.selectedStudentDriverName
									binding.txtParentName.text = App.getUserName()
								} else if (filterModel.userType == FilterModel.UserType.SD) {
									studentDriverName = App.getUserName()
									var parentName = ""
									for (studentDriverModel in filterModel.allLocalNameArrayList) {
										if (parentName.isEmpty()) {
											parentName = studentDriverModel.name
											binding.txtParentName.text = studentDriverModel.name
										} else if (parentNameExtra.isEmpty()){
											parentNameExtra = studentDriverModel.name
										}else{
											parentNameExtra = parentNameExtra + ", " + studentDriverModel.name
										}

									}

								} else {
									studentDriverName = ""
								}
								binding.txtStudentDriverName.text = studentDriverName
								binding.txtParentNameExtra.text = parentNameExtra
								// Only the first value of the pair is shown; the totals below come
								// from filterModel and repeat on every page.
								val milesData = AppUtils.getDistanceUnit(Constant.DistanceStandardEnum.MILES_KMS_BIG)
								binding.txtPDFMilesDes.text = milesData.first
								val totalDuration =AppUtils.formatMinutesHours(filterModel.totalDuration.toString())
								binding.txtTotalDrivingTime.text =totalDuration
								val totalNightDuration = AppUtils.formatMinutesHours(filterModel.totalNightDuration.toString())
								binding.txtTotalNightDrivingTime.text = totalNightDuration
								// The signature block shows only on the final page, e.g. index 2
								// when there are 3 pages.
								if (pageNumberIndex == pdfHeadingsViewModel.getPages().size - 1) {
									signatureLayout.visibility = View.VISIBLE
								} else {
									signatureLayout.visibility = View.GONE
								}
								val holder1 = "Page " + (pageNumberIndex + 1)
								binding.txtPageCount.text = holder1

								// Each page gets its own adapter holding only that page's trips;
								// the empty list set first is replaced at once.
								val pdfReportAdapter = MultiTypeAdapter(0x10)
								pdfReportAdapter.listener =filterModel
								pdfReportAdapter.items = ArrayList<MyTripOtozenResponse>()
								val pdfRecentTripArrayList: ArrayList<MyTripOtozenResponse> = pdfSepResponse.myTripOtozenResponsesArrayList
								pdfReportAdapter.items = pdfRecentTripArrayList
								pdfReportAdapter.notifyDataSetChanged()
								binding.recyclerView.adapter = pdfReportAdapter
								if (pageNumberIndex == pdfHeadingsViewModel.getPages().size - 1) {
									// The footer view is labelled one past the page count, so 3
									// pages give "Page 4", and it is added after the last page.
									val layoutViewLastPage = LayoutInflater.from(App.instance).inflate(R.layout.pdf_report_last_page_details,
										null,false)
									val lastPageViewResource = R.id.txtLastPageCount
									val txtLastPageCount = layoutViewLastPage.findViewById<View>(lastPageViewResource) as TextView?
									if(txtLastPageCount==null){
										throw NullPointerException("Missing required view with ID: ".plus(layoutViewLastPage.resources.getResourceName(lastPageViewResource)))
									}
									// The footer layout's root must be a LinearLayout, or this
									// cast throws.
									val signatureBinding = FooterBinding((layoutViewLastPage as LinearLayout?), txtLastPageCount)
									signatureBinding.txtLastPageCount.text = "Page " + (pdfHeadingsViewModel.getPages().size + 1)
									pdfHeadingsViewModel.getPageViews().add(binding.root)
									pdfHeadingsViewModel.getPageViews().add(layoutViewLastPage)
								} else {
									pdfHeadingsViewModel.getPageViews().add(binding.root)
								}
								pageNumberIndex++
							}
						}
						// The file name depends on the user type: SR uses the selected student
						// driver name, SD uses the current user name, and any other type has no
						// prefix, e.g. "<name> Driving Practice Log.pdf".
						val file = File(
                            ContextWrapper(App.instance).filesDir
                                .path + File.separator + when (filterModel.userType) {
                                FilterModel.UserType.SR -> filterModel.selectedStudentDriverName + " Driving Practice Log.pdf"

                                FilterModel.UserType.SD -> App.getUserName() + " Driving Practice Log.pdf"
                                else -> "Driving Practice Log.pdf"
                            }
                        )
						// The CSV path follows the same rule with a .csv suffix; nothing is
						// written to it in this method.
						val csv = File(
                            ContextWrapper(App.instance).filesDir
                                .path + File.separator + when (filterModel.userType) {
                                FilterModel.UserType.SR -> filterModel.selectedStudentDriverName + " Driving Practice Log.csv"

                                FilterModel.UserType.SD -> App.getUserName() + " Driving Practice Log.csv"
                                else -> "Driving Practice Log.csv"
                            }
                        )
						// The collected views are rendered to the PDF path. DrmSessionHolder then
						// receives the CSV file and the activity.
						PdfShareTask(
                                pdfHeadingsViewModel.getPageViews(),
                                file.absolutePath,
                                DrmSessionHolder(
                                        reportPdfInterface,
                                        csv,
                                        myTripOtoZenResponsesList.isNotEmpty(),
                                        activity
                                )
                        ).execute()

						// The export is tracked with the user type id and an empty map, right
						// after execute is called.
						val map3 = HashMap<String, Any?>()
						AppUtils.trackTripModeExported(filterModel.userType.id, map3)
			}
		}
	}
}
